/*
 * Reads from an AnchorBounds at a long offset with an int length and returns an int.
 */
package unnamed;

public interface ByteReader {
    int read(AnchorBounds anchorBounds, long offset, int length);
}
