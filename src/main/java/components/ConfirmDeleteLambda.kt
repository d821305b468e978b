/*
 * The app rules screen's delete confirmations (AppRulesKt.AppRulesScreen): kind 1 removes the app
 * group, kind 2 the app rule, and the pending-delete state is cleared so the dialog closes.
 */
package components

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.viewmodel.SettingsViewModel

class ConfirmDeleteLambda(
    private val viewModel: SettingsViewModel,
    private val item: Any,
    private val pending: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) viewModel.removeAppGroup(item as AppGroup) else viewModel.removeAppRule(item as AppRule)
        pending.value = null
    }
}
