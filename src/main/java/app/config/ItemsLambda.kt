package app.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Kind 5 (ComposeLambda kind 3's list): one row per entry, showing it as text; a tap hands the entry to [onSelect]. */
class ItemsLambda(
    private val items: List<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onSelect: l8.c_2<Any?, Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            val item = items[index]
            Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect.invoke(item) }.padding(12.dp))
        }
    }
}
