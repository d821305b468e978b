/*
 * The rule set editor's delete (NodeSearchStateKt kind 6): the rule set is removed from the
 * settings and the edit ends.
 */
package components

import androidx.compose.runtime.MutableState
import app.ui.rules.removeRuleSet
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class ViewModelRuleSetLambda(
    private val viewModel: RuleSetViewModel,
    private val ruleSet: RuleSet,
    private val editing: MutableState<RuleSet?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.removeRuleSet(ruleSet)
        editing.value = null
    }
}
