package app.ui.rules

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

/**
 * A built-in rule set's enable switch (RuleSetDragItem's row, drawn by RuleSetCard): saves the rule
 * set with the switch's new state.
 */
class RuleSetUpdateAction(private val viewModel: RuleSetViewModel, private val ruleSet: RuleSet) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = viewModel.saveRuleSet(ruleSet.copy(enabled = enabled)) {}
}
