/*
 * Turns an item index into a LazyLayoutMeasuredItem for a lazy layout. measureItem forwards to
 * createItem with the stored orientation. createItem looks up the item's key and content type,
 * measures its placeables, derives the main-axis size from the constraints, and packs these with
 * the layout direction and the shared span, cross-axis and spacing values. All configuration is
 * fixed at construction, so one instance serves every item of a measure pass.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import java.util.List;

/**
 * Creates measured items for a lazy layout.
 */
public final class LazyItemMeasurer extends FlowManagerBase {

    /** Provider of item keys and content types. */
    public final ItemProviderImpl itemProvider;

    /** The scope whose layout direction is used for each item. */
    public final LazyLayoutMeasureScope measureScope;

    /** The same scope, used when measuring the placeables of an item. */
    public final LazyLayoutMeasureScope itemsScope;

    /** Specification shared by all items in this layout. */
    public final Condition itemsSpec;

    /**
     * Orientation passed to every item built through measureItem; direct callers of createItem may
     * pass a different one.
     */
    public final int orientation;

    /**
     * Span count, cross-axis size and spacing are copied unchanged into every measured item.
     */
    public final int spanCount;

    public final int crossAxisSize;

    public final long spacing;

    public LazyItemMeasurer(
            ItemProviderImpl itemProvider,
            LazyLayoutMeasureScope measureScope,
            int orientation,
            Condition itemsSpec,
            int spanCount,
            int crossAxisSize,
            long spacing) {
        super(0);
        this.itemProvider = itemProvider;
        this.measureScope = measureScope;
        this.itemsSpec = itemsSpec;
        this.spanCount = spanCount;
        this.crossAxisSize = crossAxisSize;
        this.spacing = spacing;
        this.itemsScope = measureScope;
        this.orientation = orientation;
    }

    /**
     * Reorders the arguments for createItem: constraints moves to second place, and orientation
     * comes from the field.
     */
    @Override
    public final MeasuredItem measureItem(
            int index,
            int mainAxisOffset,
            int crossAxisOffset,
            long constraints) {
        return createItem(index, constraints, mainAxisOffset, crossAxisOffset, this.orientation);
    }

    public final LazyLayoutMeasuredItem createItem(
            int index,
            long constraints,
            int mainAxisOffset,
            int crossAxisOffset,
            int orientation) {

        ItemProviderImpl provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.state.getContentType(index);
        List placeables = this.measurePlaceables(this.itemsScope, index, constraints);

        // Width is tested first, so when both dimensions are fixed the width wins; e.g.
        // constraints fixed at 300 by 80 give a main-axis size of 300.
        int mainAxisSize;
        if (Constraints.hasFixedWidth(constraints)) {
            // Fixed width → use the width.
            mainAxisSize = Constraints.getMaxWidth(constraints);
        } else {
            // With neither dimension fixed, an error is logged and execution still falls through
            // to the max height.
            if (!Constraints.hasFixedHeight(constraints)) {
                Logger.error("does not have fixed height");
            }
            // Fixed height → use the height.
            mainAxisSize = Constraints.getMaxHeight(constraints);
        }

        LayoutDirection layoutDirection = this.measureScope.scope.getLayoutDirection();
        JobHolder policyHolder = this.itemsSpec.policyHolder;
        int crossAxisSize = this.crossAxisSize;
        long spacing = this.spacing;
        int spanCount = this.spanCount;

        return new LazyLayoutMeasuredItem(
                index,
                key,
                mainAxisSize,
                orientation,
                layoutDirection,
                spanCount,
                crossAxisSize,
                placeables,
                spacing,
                contentType,
                policyHolder,
                constraints,
                mainAxisOffset,
                crossAxisOffset);
    }
}
