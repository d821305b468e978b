/*
 * Evaluates a FloatRange condition on each invoke, reading the values afresh every call. Variant 0
 * reports whether current is below limit; any other variant reports whether current is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RangeCheckLambda implements Function0 {
    public final int variant;
    public final FloatRange range;

    public RangeCheckLambda(FloatRange range, int variant) {
        this.variant = variant;
        this.range = range;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return range.current.getValue() < range.limit.getValue() ? true : false;
            default:
                return range.current.getValue() > 0.0F ? true : false;
        }
    }
}
