/*
 * Composable lambda that draws IndicatorComposables.Indicator with the captured size, modifier and
 * two colours, using the Composer it is invoked with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedContentLambda implements Function2 {
    public final ChainedModifier modifier;
    public final float dimension;
    public final long color;
    public final long contentColor;

    public PaddedContentLambda(float f, ChainedModifier chainedModifier, long j, long j2, int i) {
        this.dimension = f;
        this.modifier = chainedModifier;
        this.color = j;
        this.contentColor = j2;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        // The changed flags are a fixed value from bitSpread(49), not derived from the
        // invocation's second argument.
        IndicatorComposables.Indicator(this.dimension, this.modifier, this.color, this.contentColor, composer,
                ComposeHelpers2.bitSpread(49));
        return Unit.INSTANCE;
    }
}
