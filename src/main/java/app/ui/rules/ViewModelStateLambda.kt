/*
 * The rule set editor's save (NodeSearchStateKt): kind 23 adds the new rule set and closes the add
 * dialog, kind 24 saves the edited one and ends the edit.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class ViewModelStateLambda(
    private val viewModel: RuleSetViewModel,
    private val dialog: MutableState<Any?>,
    private val kind: Int,
) : (RuleSet) -> Unit {
    override fun invoke(ruleSet: RuleSet) {
        viewModel.storeRuleSet(ruleSet)
        dialog.value = if (kind == 23) false else null
    }
}
