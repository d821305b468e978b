/*
 * The enable switch of an app group card (kind 3) or an app rule row (kind 4) on the rules screen
 * (RuleItemContent): saves the item with its enabled flag flipped.
 */
package app.ui.actions

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.viewmodel.AppGroupCoroutine
import com.brivetia.ralsavo.viewmodel.AppRuleCoroutine
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.launch

class ViewModelItemAction(
    private val viewModel: RuleSetViewModel,
    private val kind: Int,
    private val item: Any,
) : () -> Unit {
    override fun invoke() {
        val save: suspend (kotlinx.coroutines.CoroutineScope) -> Unit = if (kind == 3) {
            val group = item as AppGroup
            AppGroupCoroutine(viewModel, group.copy(enabled = !group.enabled), null, 1)
        } else {
            val rule = item as AppRule
            AppRuleCoroutine(viewModel, rule.copy(enabled = !rule.enabled), null, 1)
        }
        viewModel.viewModelScope.launch { save(this) }
    }
}
