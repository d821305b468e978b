/*
 * Bodies of the traffic screen's section cards (the Java content lambdas TransferBytesLambda and
 * TrafficScreenSingletons call them with the composer they are given).
 */
@file:JvmName("TrafficCards")

package app.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R
import androidx.compose.ui.res.stringResource

/** Upload and download totals side by side, in the colours of the per-node rows. */
@Composable
fun TransferBytes(uploadBytes: Long, downloadBytes: Long) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        TransferColumn(stringResource(R.string.traffic_stats_upload), uploadBytes, Color(0xFF22C55E))
        TransferColumn(stringResource(R.string.traffic_stats_download), downloadBytes, Color(0xFF3B82F6))
    }
}

@Composable
private fun TransferColumn(label: String, bytes: Long, color: Color) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(TrafficComponents.formatBytes(bytes), color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** Shown while no traffic has been recorded for the period. */
@Composable
fun TrafficPlaceholder() {
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.traffic_stats_no_data), style = MaterialTheme.typography.titleMedium)
        Text(
            stringResource(R.string.traffic_stats_no_data_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
