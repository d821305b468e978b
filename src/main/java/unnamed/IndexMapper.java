/*
 * Two-way position mapping: mapIndex takes an offset in the original, and mapOffset takes an index
 * in the transformed form.
 */
package unnamed;

public interface IndexMapper {
    int mapIndex(int offsetInOriginal);
    int mapOffset(int indexInTransformed);
}
