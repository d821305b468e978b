package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the rules screens. */
object ThemeColors {
    /** The clear (x) icon of a text field: a neutral grey. */
    @JvmField
    val clearIconTint: Long = Color(0xFF8E8E93).value.toLong()

    /** The dashboard's routing chip while not connected (nor failed): a neutral grey. */
    @JvmStatic
    fun neutral(): Long = Color(0xFF757575).value.toLong()
}
