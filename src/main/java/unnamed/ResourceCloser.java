/*
 * A single-method contract for releasing something through close().
 */
package unnamed;

public interface ResourceCloser {
    public void close();
}
