/*
 * The plain text and the centred message whose recompose blocks are TextLabel's kinds 2 and 8.
 */
package app.ui.rules

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TextScreens {
    /** A text in the body style. */
    @JvmStatic
    @Composable
    fun TextScreen(text: String) {
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

object MessageScreens {
    /** A message centred in the space it is given. */
    @JvmStatic
    @Composable
    fun MessageScreen(message: String) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            Text(message, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
