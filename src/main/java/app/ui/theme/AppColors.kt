package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the app-rules screens (packed ARGB, as Color.value). */
object AppColors {
    private fun argb(value: Long): Long = Color(value).value.toLong()

    /** The icon of a labelled row (the connection settings' info rows). */
    @JvmField
    val accent: Long = argb(0xFF1E6FD9)

    /** The box behind an app without an icon. */
    @JvmField
    val placeholderBackground: Long = argb(0xFFE0E0E0)

    /** A package name, and the placeholder icon. */
    @JvmField
    val secondaryText: Long = argb(0xFF757575)

    /** An app rule's placeholder box and its switch's unchecked track. */
    @JvmField
    val mutedSurface: Long = argb(0xFFE0E0E0)

    /** An app rule's placeholder icon and its switch's unchecked thumb. */
    @JvmField
    val mutedContent: Long = argb(0xFF9E9E9E)

    /** The placeholder of a search field (RuleSetTextField's decoration). */
    @JvmField
    val hintColor: Long = argb(0xFF9E9E9E)

    /** A destructive action's text (the rule editor's delete button). */
    @JvmField
    val destructive: Long = argb(0xFFD32F2F)
}
