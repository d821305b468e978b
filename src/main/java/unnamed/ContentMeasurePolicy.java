/*
 * Measures to the full maximum width and height of the incoming constraints and hands placement to
 * SwitchLambda1 variant 29, which receives the children and this policy.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ContentMeasurePolicy implements MeasurePolicy {
    public final Function0 content;

    public ContentMeasurePolicy(Function0 content) {
        this.content = content;
    }

    @Override
    public final LayoutResult measure(MeasureScope2 measureScope, List measurables, long constraints) {
        return MeasureScope2.layout(measureScope, Constraints.maxWidthOf(constraints),
                Constraints.maxHeightOf(constraints), new SwitchLambda1(29, measurables, this));
    }
}
