/*
 * Wraps a measured LayoutResult for a scrollable list, forwarding its layout members, and keeps
 * the scroll state measurement produced. That state covers the first visible item and its offset,
 * the visible items, viewport offsets, padding, spacing and orientation. shiftBy tries to apply a
 * small scroll delta without remeasuring by moving the items' offsets in place and returning a new
 * wrapper. It returns null whenever the delta cannot be absorbed that way. getPackedPosition packs
 * the item count and the first visible index into one long.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollableLayoutWrapper implements LayoutResult {

    public final VisibleItem firstVisibleItem;

    /**
     * Offset into the first visible item; shiftBy only accepts a result that stays within [0, item
     * size).
     */
    public final int firstVisibleItemScrollOffset;

    public final boolean canScrollBackward;

    /**
     * Amount consumed by the last shift; shiftBy stores its delta here.
     */
    public final float consumedScroll;
    public final LayoutResult measureResult;

    public final float scrollBackAmount;

    /**
     * When true, shiftBy always returns null.
     */
    public final boolean remeasureNeeded;

    public final CoroutineScope coroutineScope;

    public final DensityInfo density;

    public final int totalItemsCount;

    public final Function1 onItemsPlaced;

    public final Function1 prefetchCallback;
    /**
     * Items read as MeasuredListItem; shiftBy changes their offsets in place.
     */
    public final List visibleItems;

    public final int viewportStartOffset;

    public final int viewportEndOffset;
    public final int afterContentPadding;

    public final ScrollAxis orientation;

    public final int mainAxisItemSpacing;

    public final int beforeContentPadding;

    public ScrollableLayoutWrapper(VisibleItem firstVisibleItem, int firstVisibleItemScrollOffset, boolean canScrollBackward, float consumedScroll, LayoutResult measureResult, float scrollBackAmount, boolean remeasureNeeded, CoroutineScope coroutineScope, DensityInfo density, int totalItemsCount, Function1 onItemsPlaced, Function1 prefetchCallback, List visibleItems, int viewportStartOffset, int viewportEndOffset, int afterContentPadding, ScrollAxis orientation, int mainAxisItemSpacing, int beforeContentPadding) {
        this.firstVisibleItem = firstVisibleItem;
        this.firstVisibleItemScrollOffset = firstVisibleItemScrollOffset;
        this.canScrollBackward = canScrollBackward;
        this.consumedScroll = consumedScroll;
        this.measureResult = measureResult;
        this.scrollBackAmount = scrollBackAmount;
        this.remeasureNeeded = remeasureNeeded;
        this.coroutineScope = coroutineScope;
        this.density = density;
        this.totalItemsCount = totalItemsCount;
        this.onItemsPlaced = onItemsPlaced;
        this.prefetchCallback = prefetchCallback;
        this.visibleItems = visibleItems;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.afterContentPadding = afterContentPadding;
        this.orientation = orientation;
        this.mainAxisItemSpacing = mainAxisItemSpacing;
        this.beforeContentPadding = beforeContentPadding;
    }

    /**
     * These members forward to measureResult unchanged, and shiftBy passes the same measureResult
     * on to the new wrapper.
     */
    @Override
    public final Map getPositions() {
        return this.measureResult.getPositions();
    }

    @Override
    public final void dispose() {
        this.measureResult.dispose();
    }

    @Override
    public final int getFirstVisible() {
        return this.measureResult.getFirstVisible();
    }

    @Override
    public final Function1 getOnScroll() {
        return this.measureResult.getOnScroll();
    }

    @Override
    public final int getCount() {
        return this.measureResult.getCount();
    }

    /**
     * Needs no remeasure, a non-empty item list, a first visible item and scrollable items at both
     * ends; any failed check returns null.
     */
    public final ScrollableLayoutWrapper shiftBy(int delta, boolean updateAnimations) {
        int iMin;
        if (!this.remeasureNeeded) {
            List list = this.visibleItems;
            if (!list.isEmpty()) {
                VisibleItem visibleItem = this.firstVisibleItem;
                if (visibleItem != null) {
                    int itemSize = visibleItem.size;
                    // A positive delta lowers the offset: offset 10 with delta 4 gives 6, accepted
                    // if the item is larger than 6, while delta 12 gives -2 and is rejected.
                    int newScrollOffset = this.firstVisibleItemScrollOffset - delta;
                    if (newScrollOffset >= 0 && newScrollOffset < itemSize) {
                        MeasuredListItem firstItem = (MeasuredListItem) CollectionsKt.first(list);
                        MeasuredListItem lastItem = (MeasuredListItem) CollectionsKt.last(list);
                        if (!firstItem.nonScrollable && !lastItem.nonScrollable) {
                            int endOffset = this.viewportEndOffset;
                            int startOffset = this.viewportStartOffset;
                            ScrollAxis axis = this.orientation;
                            // For a negative delta, the room is the smaller of how far the first
                            // item's end reaches past the start offset and how far the last item's
                            // end reaches past the end offset. For example, ends at 120 and 900
                            // with offsets 0 and 800 give room 100, so -99 fits and -100 returns
                            // null.
                            if (delta < 0) {
                                int firstPosition = ComposeUtils.mainAxisOffset(firstItem, axis);
                                iMin = Math.min((firstItem.mainAxisSize + firstPosition) - startOffset, (ComposeUtils.mainAxisOffset(lastItem, axis) + lastItem.mainAxisSize) - endOffset);
                                if (iMin <= (-delta)) {
                                    return null;
                                }
                            } else {
                                // For a positive delta, the room is how far the start offset lies
                                // beyond the first item's position and the end offset beyond the
                                // last item's; the delta must be strictly smaller.
                                iMin = Math.min(startOffset - ComposeUtils.mainAxisOffset(firstItem, axis), endOffset - ComposeUtils.mainAxisOffset(lastItem, axis));
                                if (iMin <= delta) {
                                    return null;
                                }
                            }
                            // Probe which half of the packed offset holds the main-axis position.
                            long firstPacked = firstItem.offset;
                            int firstMain = ComposeUtils.mainAxisOffset(firstItem, axis);
                            firstItem.offset = firstPacked ^ 1L;
                            boolean mainInLower = ComposeUtils.mainAxisOffset(firstItem, axis) != firstMain;
                            firstItem.offset = firstPacked;
                            int size = list.size();
                            for (int index = 0; index < size; index++) {
                                MeasuredListItem item = (MeasuredListItem) list.get(index);
                                // Items flagged nonScrollable keep their offset. The lower-half
                                // sum is masked to 32 bits so it cannot carry into the upper half;
                                // upper 5 and lower 10 with delta -3 give upper 5 and lower 7.
                                if (!item.nonScrollable) {
                                    // move only the main-axis 32-bit half of the packed offset
                                    long offset = item.offset;
                                    item.offset = shiftHalf(offset, delta, mainInLower);
                                    // Each placeable's animation offset moves by the same amount
                                    // in the same half, so running animations stay aligned with
                                    // their items.
                                    if (updateAnimations) {
                                        int placeableCount = item.placeables.size();
                                        for (int placeableIndex = 0; placeableIndex < placeableCount; placeableIndex++) {
                                            AnimationController animation = item.animator.getAnimation(placeableIndex, item.key);
                                            if (animation != null) {
                                                long rawOffset = animation.rawOffset;
                                                animation.rawOffset = shiftHalf(rawOffset, delta, mainInLower);
                                            }
                                        }
                                    }
                                }
                            }
                            // The new wrapper shares the already shifted item list, so this
                            // wrapper's items move as well; a positive delta also marks backward
                            // scrolling as possible.
                            return new ScrollableLayoutWrapper(this.firstVisibleItem, newScrollOffset, this.canScrollBackward || delta > 0, delta, this.measureResult, this.scrollBackAmount, this.remeasureNeeded, this.coroutineScope, this.density, this.totalItemsCount, this.onItemsPlaced, this.prefetchCallback, this.visibleItems, this.viewportStartOffset, this.viewportEndOffset, this.afterContentPadding, this.orientation, this.mainAxisItemSpacing, this.beforeContentPadding);
                        }
                    }
                }
            }
        }
        // Null means the delta could not be applied without a new measurement.
        return null;
    }

    private static long shiftHalf(long packed, int delta, boolean lower) {
        int upper = (int) (packed >> 32);
        int low = (int) packed;
        return lower ? (long) upper << 32 | (low + delta) & 0xffffffffL
                : (long) (upper + delta) << 32 | low & 0xffffffffL;
    }

    public final long getPackedPosition() {
        LayoutResult result = this.measureResult;
        // Count goes in the upper 32 bits and the first visible index in the lower; count 3 and
        // index 7 give 0x0000000300000007, and the mask stops a negative index from spilling into
        // the count.
        return (long) result.getCount() << 32 | result.getFirstVisible() & 0xffffffffL;
    }
}
