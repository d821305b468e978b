/*
 * Layout modifier that, when maxWidth holds a value, measures its child at a fixed height equal to
 * that value times scale, keeping the incoming width limits. Otherwise it passes the constraints
 * through unchanged. The layout always takes the child's measured size.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public final class MaxWidthLayoutModifier extends ModifierNode implements IntrinsicMeasurePolicy {
    public float scale;
    public ParcelableIntState maxWidth;

    @Override
    public final MeasureResult measure(MeasureScope2 measureScope, Measurable measurable, long constraints) {
        ParcelableIntState parcelableIntState = this.maxWidth;
        // Null or Integer.MAX_VALUE means no override. Any other value is scaled and rounded, so
        // 100 at scale 1.5 gives 150.
        int round = (parcelableIntState == null || ((Number) parcelableIntState.getValue()).intValue() == Integer.MAX_VALUE) ? Integer.MAX_VALUE : Math.round(((Number) parcelableIntState.getValue()).floatValue() * this.scale);
        int minWidthOf = Constraints.minWidthOf(constraints);
        int minHeight = round != Integer.MAX_VALUE ? round : Constraints.minHeightOf(constraints);
        // Setting both minimum and maximum height to the rounded value forces the child to exactly
        // that height.
        LayoutBox layoutBox = measurable.measure(ConstraintsFactory.create(minWidthOf, Constraints.maxWidthOf(constraints), minHeight, round == Integer.MAX_VALUE ? Constraints.maxHeightOf(constraints) : round));
        return MeasureScope2.layout(measureScope, layoutBox.width, layoutBox.height, new PlaceAction(layoutBox, 6));
    }
}
