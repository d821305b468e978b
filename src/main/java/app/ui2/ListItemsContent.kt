/*
 * The choice list of ScreenLambda's kind-0 form: one row per item; a click selects the item and hides the
 * form's extra text field.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ListItemsContent(
    private val items: List<*>,
    private val showExtraField: s0.s0_2<Any?>,
    private val selection: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { item ->
            val select = {
                selection.value = item
                showExtraField.value = false
            }
            Row(Modifier.fillMaxWidth().clickable(onClick = select), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = selection.value == item, onClick = select)
                Text(item.toString())
            }
        }
    }
}
