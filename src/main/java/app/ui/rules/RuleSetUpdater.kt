/*
 * Turns a picker or switch change into a rule set download. The (RuleSet, RuleSetViewModel)
 * constructor selects case 0, where the argument is a new outboundValue string. The
 * (RuleSetViewModel, RuleSet) constructor selects case 1, where the argument is a Boolean enabled
 * flag. In both cases a copy of ruleSet goes to downloadRuleSet.
 */
package app.ui.rules

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class RuleSetUpdater : (Any?) -> Any? {
    val caseIndex: Int
    val ruleSet: RuleSet
    val viewModel: RuleSetViewModel

    constructor(ruleSet: RuleSet, viewModel: RuleSetViewModel) {
        this.caseIndex = 0
        this.ruleSet = ruleSet
        this.viewModel = viewModel
    }

    constructor(viewModel: RuleSetViewModel, ruleSet: RuleSet) {
        this.caseIndex = 1
        this.viewModel = viewModel
        this.ruleSet = ruleSet
    }


    override fun invoke(param1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val outboundValue = param1 as String
                viewModel.downloadRuleSet(ruleSet.copy(outboundValue = outboundValue))
            }
            else -> {
                val enabled = param1 as Boolean
                viewModel.downloadRuleSet(ruleSet.copy(enabled = enabled))
            }
        }
        return Unit
    }
}
