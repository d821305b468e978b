/*
 * The logs search field's trailing icon (ScreenContent 1): while there is a query, a clear button that
 * empties it.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.brivetia.ralsavo.viewmodel.LogViewModel

/**
 * Shows a clear button beside the search field while the query is non-empty; query's value must be
 * a String, otherwise the cast throws, and kind is taken but never stored.
 */
class SlotContent(
    private val viewModel: LogViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val query: s0.z1_2<*>,
) : (Composer, Int) -> Unit {
    /**
     * An empty query emits nothing, so the slot stays blank until text is typed.
     */
    private val content: @Composable () -> Unit = {
        if ((query.value as String).isNotEmpty()) {
            // The click writes the view model's searchQuery rather than query itself.
            IconButton(onClick = { viewModel.searchQuery.value = "" }) {
                Icon(Icons.Filled.Clear, contentDescription = null)
            }
        }
    }

    /**
     * The Composer and the changed flags are passed straight to content, which is called as a
     * (Composer, Int) function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
