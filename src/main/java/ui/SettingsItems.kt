/*
 * A settings entry as ComposableAdapter 0 re-enters it: a full-width clickable row around its content.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SettingsItems {
    /**
     * This makes SettingsEntry a static method, so Java callers need no instance of SettingsItems.
     */
    @JvmStatic
    @Composable
    fun SettingsEntry(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
        // The caller's modifier comes first, and clickable sits before padding, so the whole
        // padded, full-width area takes the click rather than only the inner content.
        Row(
            modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Children of content are laid out side by side and centred vertically.
            content()
        }
    }
}
