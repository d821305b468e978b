/*
 * A clickable line of text in the given colour (ContentRenderer 0 re-enters it).
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ClickableRow {
    @JvmStatic
    @Composable
    fun render(text: String, color: Long, onClick: () -> Unit) {
        // color is a packed Color value held in a Long, and toULong keeps its bits, so an
        // AppColors value yields the same colour. The 8-dp vertical padding comes after clickable,
        // so it lies inside the full-width tap area.
        Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), color = Color(color.toULong()))
    }
}
