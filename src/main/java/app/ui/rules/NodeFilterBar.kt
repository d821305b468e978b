package app.ui.rules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.brivetia.ralsavo.R

/** The nodes screen's filter bar (NodesScreenContent): node counts, the current node and the search field. */
object BooleanStateUtil {
    /** A float state's value (ProfileReorderAction: the row height). */
    @JvmStatic fun readFloat(state: androidx.compose.runtime.State<*>): Float = (state.value as Number).toFloat()

    /** The QR option's scan request (ImportSourceSelector): createScanIntent's options under their alias. */
    @JvmStatic fun createScanOptions(): q6.v_2 = createScanIntent() as Any as q6.v_2

    /**
     * [shownCount] of [nodeCount] nodes are listed; [currentNode] is the selected node's name. The
     * search button shows or hides ([searching], [onToggleSearch]) the field that edits [query].
     */
    @JvmStatic
    @Composable
    fun FilterBar(
        query: String,
        onQueryChange: (String) -> Unit,
        searching: Boolean,
        onToggleSearch: () -> Unit,
        nodeCount: Int,
        shownCount: Int,
        currentNode: String?,
        modifier: Modifier,
    ) {
        Column(modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    val count = if (shownCount == nodeCount) "$nodeCount" else "$shownCount/$nodeCount"
                    Text(count + " " + stringResource(R.string.nodes_count_suffix), style = MaterialTheme.typography.labelLarge)
                    if (currentNode != null) {
                        Text(currentNode, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.primary)
                    }
                }
                IconButton(onClick = onToggleSearch) {
                    Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.common_search))
                }
            }
            if (searching) {
                OutlinedTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.common_search)) },
                    trailingIcon = {
                        if (query.isNotEmpty()) {
                            IconButton(onClick = { onQueryChange("") }) {
                                Icon(Icons.Filled.Clear, contentDescription = stringResource(R.string.common_clear))
                            }
                        }
                    },
                )
            }
        }
    }
}
