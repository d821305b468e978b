/*
 * The dashboard's profile and node chips (AppRulesKt.DashboardScreen, kinds 1 and 2): a tap opens the
 * picker, or says there is nothing to pick when the list is empty.
 */
package app.ui.rules

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class PickerOpenAction(
    private val context: Context,
    private val emptyText: String,
    private val items: State<List<*>>,
    private val showPicker: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (items.value.isEmpty()) {
            Toast.makeText(context, emptyText, Toast.LENGTH_SHORT).show()
        } else {
            showPicker.value = true
        }
    }
}
