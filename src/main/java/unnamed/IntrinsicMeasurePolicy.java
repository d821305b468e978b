/*
 * Derives all four intrinsic-size queries from the one measure method, so implementers supply only
 * measure. Each query wraps the measurable in a BoundedIntMapper tagged Min or Max and Width or
 * Height. It then measures inside a LayoutDirectionScope that carries the receiver's layout
 * direction and reads back the result's height or width.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public interface IntrinsicMeasurePolicy extends LayoutModifier2 {
    MeasureResult measure(MeasureScope2 measureScope2, Measurable measurable, long j);

    default int maxIntrinsicHeight(LayoutNodeState $receiver, Measurable measurable, int i) {
        Measurable intrinsicMeasurable = new BoundedIntMapper(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 2);
        // For height queries the given size i is the second argument of ConstraintsFactory.create;
        // the width queries below put it in the fourth.
        return measure(new LayoutDirectionScope($receiver, $receiver.getLayoutDirection()), intrinsicMeasurable, ConstraintsFactory.create(0, i, 0, 0, 13)).height();
    }

    default int maxIntrinsicWidth(LayoutNodeState $receiver, Measurable measurable, int i) {
        Measurable intrinsicMeasurable = new BoundedIntMapper(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 2);
        return measure(new LayoutDirectionScope($receiver, $receiver.getLayoutDirection()), intrinsicMeasurable, ConstraintsFactory.create(0, 0, 0, i, 7)).width();
    }

    default int minIntrinsicHeight(LayoutNodeState $receiver, Measurable measurable, int i) {
        Measurable intrinsicMeasurable = new BoundedIntMapper(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 2);
        return measure(new LayoutDirectionScope($receiver, $receiver.getLayoutDirection()), intrinsicMeasurable, ConstraintsFactory.create(0, i, 0, 0, 13)).height();
    }

    default int minIntrinsicWidth(LayoutNodeState $receiver, Measurable measurable, int i) {
        Measurable intrinsicMeasurable = new BoundedIntMapper(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 2);
        return measure(new LayoutDirectionScope($receiver, $receiver.getLayoutDirection()), intrinsicMeasurable, ConstraintsFactory.create(0, 0, 0, i, 7)).width();
    }
}
