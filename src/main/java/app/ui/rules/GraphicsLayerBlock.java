/*
 * Writes the current state values onto a graphics-layer receiver each time it is invoked, reading
 * every state at call time rather than at construction. Alpha comes from alphaState when
 * useFallbackAlpha is true and from fallbackAlpha.d when it is false, scale is the product of two
 * states, one translation value feeds both receiver.g and receiver.h, and shadowState supplies the
 * last value.
 */
package app.ui.rules;

public final class GraphicsLayerBlock implements l8.c_2 {
    public final boolean useFallbackAlpha;
    public final m8.r_2 fallbackAlpha;
    public final s0.s0_2 alphaState;
    public final s0.z1_2 scaleState;
    public final s0.z1_2 scaleFactorState;
    public final s0.z1_2 translationState;
    public final s0.z1_2 shadowState;

    public GraphicsLayerBlock(boolean useFallbackAlpha, m8.r_2 fallbackAlpha,
                              s0.s0_2 alphaState, s0.z1_2 scaleState, s0.z1_2 scaleFactorState,
                              s0.z1_2 translationState, s0.z1_2 shadowState) {
        this.useFallbackAlpha = useFallbackAlpha;
        this.fallbackAlpha = fallbackAlpha;
        this.alphaState = alphaState;
        this.scaleState = scaleState;
        this.scaleFactorState = scaleFactorState;
        this.translationState = translationState;
        this.shadowState = shadowState;
    }

    @Override
    public final Object k(Object $this$graphicsLayer) {
        l1.o0_2 blockReceiver = (l1.o0_2) $this$graphicsLayer;

        blockReceiver.getClass();
        // The flag only picks the source of the value passed to blockReceiver.n; the other source
        // is not read on that call.
        blockReceiver.n(useFallbackAlpha ? ((Number) alphaState.getValue()).floatValue() : fallbackAlpha.d);

        float scale = ((Number) scaleState.getValue()).floatValue();
        float scaleFactor = ((Number) scaleFactorState.getValue()).floatValue();
        // Example: scale 0.9 and scaleFactor 1.1 pass 0.99 to blockReceiver.a.
        blockReceiver.a(scale * scaleFactor);

        s0.z1_2 translationState = this.translationState;
        // The translation state is read twice, once for each call, so both calls get the same
        // number within one invocation.
        blockReceiver.g(((Number) translationState.getValue()).floatValue());
        blockReceiver.h(((Number) translationState.getValue()).floatValue());

        blockReceiver.i(((Number) shadowState.getValue()).floatValue());

        return x7.m_2.a;
    }
}
