/*
 * Draws a stateless single-line search field. Each edit is reported through onFilterChange, and
 * the caller owns filterText and must feed the new value back for the text to change. A clear
 * button appears once the text is not empty and reports an empty string. A supporting line names
 * which app kinds are currently included.
 */
package app.ui.rules

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

/** The app picker's filter: a search field over the app list; the kinds of apps listed show below it. */
object AppFilterBar {
    @JvmStatic
    @Composable
    fun filterBar(
        filterText: String,
        showSystemApps: Boolean,
        showDisabledApps: Boolean,
        onFilterChange: (String) -> Unit,
        modifier: Modifier,
    ) {
        // Only flags that are true add a label. With both false the list is empty, and the field
        // shows no supporting text at all.
        val kinds = listOfNotNull(
            stringResource(R.string.common_system).takeIf { showSystemApps },
            stringResource(R.string.common_disabled).takeIf { showDisabledApps },
        )
        OutlinedTextField(
            value = filterText,
            onValueChange = onFilterChange,
            modifier = modifier,
            singleLine = true,
            placeholder = { Text(stringResource(R.string.app_list_search_hint)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (filterText.isNotEmpty()) {
                    // Clearing goes through the same callback as typing, so the caller sees it as
                    // an edit to the empty string.
                    IconButton(onClick = { onFilterChange("") }) {
                        Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.common_clear))
                    }
                }
            },
            supportingText = if (kinds.isEmpty()) null else ({ Text(kinds.joinToString(" · ")) }),
        )
    }
}
