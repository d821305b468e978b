/*
 * Bridges of W11's names (libmap/W11.map): generation B's liquid-glass surface on the served backdrop library
 * (io.github.kyant0:backdrop). Written in Kotlin: the library's classes are Java 21 class files, which javac 17
 * will not read.
 */
@file:JvmName("W11Bridges")

package libmap

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.drawBackdrop

/**
 * Modifier.drawBackdrop with R8's constant arguments put back: the receiver is Modifier, and highlight and
 * shadow are null (the caller draws its own shadow and highlight). The caller's mask (3040) marks every other
 * parameter as defaulted, which the named call below does.
 */
fun backdrop(
    backdrop: Backdrop,
    shape: () -> Shape,
    effects: BackdropEffectScope.() -> Unit,
    onDrawSurface: (DrawScope.() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
): Modifier = Modifier.drawBackdrop(
    backdrop = backdrop,
    shape = shape,
    effects = effects,
    highlight = null,
    shadow = null,
    onDrawSurface = onDrawSurface,
)
