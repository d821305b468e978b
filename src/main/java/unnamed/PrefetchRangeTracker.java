/*
 * Keeps an observable IntRange of item indices around the page containing the current index. The
 * constructor computes the first range, updateCurrentIndex recomputes it whenever the index
 * changes, and getValue reads it from rangeState. Each range is half-open and page-aligned,
 * widened by prefetchDistance, and clamped at 0 below.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PrefetchRangeTracker implements ValueHolder {

    /** Number of items per page; all page boundaries are aligned to this value. */
    public final int pageSize;

    /** How many extra items to include on each side of the current page. */
    public final int prefetchDistance;

    /** Observable state holding the current prefetch range. */
    public final MutableState2 rangeState;

    /** The last observed current index, used to skip redundant range updates. */
    public int currentIndex;

    /**
     * @param initialIndex     the starting item index
     * @param pageSize         number of items per page
     * @param prefetchDistance extra items to prefetch on each side
     */
    public PrefetchRangeTracker(int initialIndex, int pageSize, int prefetchDistance) {
        this.pageSize = pageSize;
        this.prefetchDistance = prefetchDistance;

        // Align to the containing page, then extend by prefetchDistance on both sides.
        int pageStart = (initialIndex / pageSize) * pageSize;
        int rangeStart = Math.max(pageStart - prefetchDistance, 0);
        int rangeEnd = pageStart + pageSize + prefetchDistance;

        IntRange initialRange = RangesKt.until(rangeStart, rangeEnd);

        IconPainter policy = IconPainter.DEFAULT;
        this.rangeState = new MutableState2(initialRange, policy);
        this.currentIndex = initialIndex;
    }

    /**
     * Updates the range when the current item index changes.
     *
     * <p>If {@code newIndex} is the same as the last recorded index, this is a no-op.
     * Otherwise, the range is recomputed and written back to {@link #rangeState}.
     *
     * @param newIndex the new current position in the list
     */
    public final void updateCurrentIndex(int newIndex) {
        if (newIndex != this.currentIndex) {
            this.currentIndex = newIndex;

            // Recompute the aligned page range with the new position.
            int pageStart = (newIndex / pageSize) * pageSize;
            int rangeStart = Math.max(pageStart - prefetchDistance, 0);
            int rangeEnd = pageStart + pageSize + prefetchDistance;

            IntRange newRange = RangesKt.until(rangeStart, rangeEnd);
            this.rangeState.setValue(newRange);
        }
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.rangeState.getValue();
    }
}
