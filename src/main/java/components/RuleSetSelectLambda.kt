/*
 * The rule set profile picker's choice (NodeSearchStateKt kind 4): the rule set's traffic goes to
 * the picked profile; the picker closes and the selection ends.
 */
package components

import androidx.compose.runtime.MutableState
import app.ui.rules.storeRuleSet
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

class RuleSetSelectLambda(
    private val ruleSet: RuleSet,
    private val viewModel: RuleSetViewModel,
    private val options: MutableState<List<Pair<String, String>>>,
    private val dialog: MutableState<Boolean>,
    private val selected: MutableState<RuleSet?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val profileId = options.value[index].second
        viewModel.storeRuleSet(ruleSet.copy(outboundMode = RuleSetOutboundMode.PROFILE, outboundValue = profileId))
        dialog.value = false
        selected.value = null
    }
}
