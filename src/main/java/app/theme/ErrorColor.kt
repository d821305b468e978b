/*
 * The fixed colours the screens use outside the Material scheme (as Compose packs them, for the
 * compiled screens that read them as longs): the error red, and the greys of hints, placeholders
 * and unchecked switches.
 */
package app.theme

import androidx.compose.ui.graphics.Color

private fun packed(argb: Long): Long = Color(argb).value.toLong()

object ErrorColor {
    @JvmField val value: Long = packed(0xFFE53935)
    @JvmField val VALUE: Long = value
    @JvmField val primary: Long = value
    @JvmField val secondary: Long = packed(0xFF757575)
    @JvmField val muted: Long = packed(0xFF9E9E9E)
    @JvmField val hintText: Long = muted
    @JvmField val boxTint: Long = muted
    @JvmField val background: Long = packed(0xFFEEEEEE)
    @JvmField val badgeBackground: Long = packed(0xFFE0E0E0)
    @JvmField val disabledContent: Long = packed(0xFFBDBDBD)
    @JvmField val uncheckedThumb: Long = packed(0xFFFFFFFF)
    @JvmField val uncheckedTrack: Long = disabledContent
}
