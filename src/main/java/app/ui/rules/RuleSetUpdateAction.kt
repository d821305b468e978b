package app.ui.rules

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

/**
 * A built-in rule set's enable switch (RuleSetDragItem's row, drawn by RuleSetCard): the first commit's
 * RuleSetUpdater (viewModel, ruleSet) sets enabled from the switch and hands the rule set to
 * RuleSetViewModel.downloadRuleSet, which saves it and downloads a remote one that was just switched on.
 */
class RuleSetUpdateAction(private val viewModel: RuleSetViewModel, private val ruleSet: RuleSet) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        RuleSetUpdater(viewModel, ruleSet).invoke(enabled)
    }
}
