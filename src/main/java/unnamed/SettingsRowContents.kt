/*
 * Contents the generation B settings sections (SettingsSectionsLambda) hand to their rows: the profile editor's
 * save button icon, and the latency test URL shown at the end of its routing settings row (as the first
 * generation's routing section draws it: the URL in a 140 dp line, then the icon).
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ErrorColor
import com.brivetia.ralsavo.R

/** The save button's content (ChartDataFactory.buttonContent). */
val saveButtonContent: @Composable () -> Unit = {
    Icon(Icons.Rounded.Save, contentDescription = stringResource(R.string.common_save))
}

/** The latency test URL at the end of its settings row. */
@Composable
fun LatencyTestUrlValue(url: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            url,
            Modifier.width(140.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.width(6.dp))
        Icon(Icons.Filled.Error, contentDescription = null, tint = Color(ErrorColor.value.toULong()))
    }
}
