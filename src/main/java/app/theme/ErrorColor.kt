package app.theme

import androidx.compose.ui.graphics.Color

/** Fixed muted colours of the screens (disabled, unchecked and secondary elements). */
object ErrorColor {
    private fun argb(value: Long): Long = Color(value).value.toLong()

    /** An inactive state's icon. */
    @JvmField
    val value: Long = argb(0xFF9E9E9E)

    /** An unchecked checkbox's border. */
    @JvmField
    val primary: Long = argb(0xFF9E9E9E)

    /** A secondary text button's content (reset). */
    @JvmField
    val secondary: Long = argb(0xFF757575)

    /** The "+N more apps" badge behind an app group's icons. */
    @JvmField
    val badgeBackground: Long = argb(0xFFE0E0E0)

    /** A disabled button's label. */
    @JvmField
    val disabledContent: Long = argb(0xFFBDBDBD)
}
