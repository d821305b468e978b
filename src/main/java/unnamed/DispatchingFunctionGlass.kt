/*
 * The branch of the R8 group unnamed/DispatchingFunction.kt that the program builds (the group is
 * left out of the build: see README): selector 0, LiquidGlassStyles.glassSurface's backdrop effects.
 * The effect intensity grows with the layer's smaller side against 64 * density and is clamped to
 * 0.25..1; the flag picks the blur and lens sizes (0.75, 48, 28 or 0.5, 40, 60, in dp).
 */
package unnamed

import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.lens
import com.kyant.backdrop.effects.vibrancy

class DispatchingFunction(
    val selector: Int,
    val isModuleTextRail: Boolean
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val layer = p1 as BackdropEffectScope
        val scale = layer.density
        val intensity = (layer.size.minDimension / (scale * 64f)).coerceIn(0.25f, 1f)
        layer.vibrancy()
        if (isModuleTextRail) {
            layer.blur(scale * 0.75f * intensity)
            layer.lens(scale * 48f * intensity, scale * 28f * intensity)
        } else {
            layer.blur(scale * 0.5f * intensity)
            layer.lens(scale * 40f * intensity, scale * 60f * intensity)
        }
        return Unit
    }
}
