/*
 * Two glass-aware helpers of generation B's controls, which R8 merged into the holder bf1 (libmap/W5.map): the content
 * colour of a button (bf1.K; generation A's ComposeUtils.containerColors) and the glass modifier of a button (bf1.L;
 * generation A's ComposeUtils.withEnabledState). Under the Liquid Glass style they follow LiquidGlassStyles (bp1):
 * the colour turns into the glass tint, the modifier gets a glass surface in the button's pill shape; otherwise the
 * colour and the modifier come back as passed. Masks as the callers pack them: bit n of defaults = parameter n taken
 * at its default.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** bf1.K: [glassColor] under the glass style (by default the glass tint of [color]), [color] otherwise. */
fun glassAwareColor(color: Long, glassColor: Long, composer: f31, defaults: Int): Long {
    if ((defaults and 2) != 0) {
        return bp1.g(color, composer)
    }
    return if (bp1.b(composer)) glassColor else color
}

/**
 * bf1.L: a glass surface (not selected, enabled) behind a button under the glass style; the modifier as passed
 * otherwise. Defaults: the plain modifier, the pill shape of the buttons, not selected.
 */
fun glassButtonModifier(modifier: Modifier?, shape: Shape?, selected: Boolean, composer: f31, changed: Int, defaults: Int): aw1 {
    val base: Modifier = if ((defaults and 1) != 0) xv1.a else modifier!!
    val resolvedShape: Shape = if ((defaults and 2) != 0) CircleShape else shape!!
    val isSelected = (defaults and 4) == 0 && selected
    // glassSurface's defaults 28 (bits 4, 8 and 16): untinted as the hub card's surface, enabled, the standard 12 radius.
    return bp1.h(base, resolvedShape, isSelected, true, 0.0f, composer, changed and 0x7e, 28)
}
