/*
 * The rule set node picker's choice (NodeSearchStateKt): the rule set's traffic goes to the picked
 * node ("sourceProfileId::name").
 */
package app.ui.rules

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class NodeSelectLambda(
    private val ruleSet: RuleSet,
    private val viewModel: RuleSetViewModel,
) : (String) -> Unit {
    override fun invoke(nodeKey: String) {
        viewModel.storeRuleSet(ruleSet.copy(outboundMode = RuleSetOutboundMode.NODE, outboundValue = nodeKey))
    }
}
