/*
 * Combines a start and end long into one result, given the layout direction.
 */
package unnamed;

public interface LongInterpolator {
    long blend(long start, long end, LayoutDirection layoutDirection);
}
