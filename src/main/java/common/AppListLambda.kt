/*
 * The app picker of the app-rule editor (AppRulesKt.AppSelectionList2): a search field, the
 * system-apps switch and the filtered apps; a tap on an app picks it.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.InstalledApp

/**
 * Shows apps exactly as given and does no filtering itself. Typing and the system-apps switch only
 * write the two states, so the caller must rebuild apps from them for the list to change.
 */
class AppListLambda(
    private val apps: List<InstalledApp>,
    private val onSelect: (InstalledApp) -> Unit,
    searchQuery: State<String>,
    showSystemApps: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The cast throws ClassCastException unless the caller passes a MutableState.
     */
    private val query = searchQuery as MutableState<String>
    private val showSystem = showSystemApps as MutableState<Boolean>

    /**
     * Built once per instance. It captures the fields, so a new list or callback needs a new
     * instance.
     */
    private val content: @Composable () -> Unit = {
        Column {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.app_list_search_hint)) },
                singleLine = true,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = showSystem.value, onCheckedChange = { showSystem.value = it })
                Text(stringResource(R.string.app_list_show_system))
            }
            // The 400dp cap gives the lazy list a finite height, and longer lists scroll inside
            // it.
            LazyColumn(Modifier.heightIn(max = 400.dp)) {
                // Each packageName must appear only once in apps, because LazyColumn rejects
                // duplicate keys.
                items(apps, key = { it.packageName }) { app ->
                    Column(Modifier.fillMaxWidth().clickable { onSelect(app) }.padding(vertical = 8.dp)) {
                        Text(app.appName, style = MaterialTheme.typography.bodyMedium)
                        Text(app.packageName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }

    /**
     * Runs the stored composable content with the caller's composer and change flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
