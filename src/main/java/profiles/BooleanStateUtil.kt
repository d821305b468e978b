/*
 * Draws one tappable option row: a full-width row with an icon tinted in the theme's primary
 * colour, then a column with the title above a smaller subtitle. The icon is passed as r1.e_2 and
 * cast to ImageVector before Icon draws it. Tapping anywhere in the row calls onClick.
 */
package profiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The import sheet's option rows (proxyonly.ContentClickHandler kind 4). */
@Suppress("CAST_NEVER_SUCCEEDS")
object BooleanStateUtil {
    /** An option: its icon, title and a line saying what it does; a tap picks it. */
    @JvmStatic
    @Composable
    fun g(icon: r1.e_2, title: String, subtitle: String, onClick: () -> Unit) {
        // clip comes before clickable so the ripple keeps the 12dp rounded corners, and padding
        // comes after clickable so the padded edge also takes taps.
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // contentDescription is null, so accessibility services skip the icon and read the
            // title text instead.
            Icon(icon as ImageVector, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Column {
                Text(title, style = MaterialTheme.typography.titleSmall)
                // onSurfaceVariant draws the subtitle in a quieter colour than the title.
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
