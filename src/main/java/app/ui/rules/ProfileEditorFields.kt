/*
 * Pieces of the profile edit dialog written for the Java content lambdas (ProfileListContent).
 */
@file:JvmName("ProfileEditorFields")

package app.ui.rules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R
import androidx.compose.ui.res.stringResource

/**
 * The pre-resolve DNS server row: the chosen server's label (options are value-to-label pairs,
 * [selected] holds a value); a click opens the server picker ([picker]).
 */
@Composable
fun DnsServerRow(options: List<*>, selected: MutableState<String>, picker: MutableState<Boolean>) {
    val value = selected.value
    val label = options.map { it as Pair<*, *> }.firstOrNull { it.first == value }?.second as String? ?: value
    Row(
        Modifier.fillMaxWidth().clickable { picker.value = true }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            label.ifEmpty { stringResource(R.string.profiles_dns_server) },
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyLarge,
        )
        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
    }
}
