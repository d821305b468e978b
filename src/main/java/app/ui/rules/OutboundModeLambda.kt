/*
 * The rule set outbound picker's choice (NodeSearchStateKt): NODE opens the node picker, PROFILE the
 * profile picker (one option per profile: name, id); any other mode is saved at once and the
 * selection ends.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

/**
 * The picked mode closes the outbound dialog and then either opens a follow-up picker or saves the
 * rule set at once.
 */
class OutboundModeLambda(
    private val ruleSet: RuleSet,
    private val selectProfileTitle: String,
    private val viewModel: RuleSetViewModel,
    private val selected: MutableState<RuleSet?>,
    private val showOutboundDialog: MutableState<Boolean>,
    private val showNodeDialog: MutableState<Boolean>,
    private val profileDialogTitle: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") nodes: State<List<NodeUi>>,
    private val profileOptions: MutableState<List<Pair<String, String>>>,
    private val showProfileDialog: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index is read as the mode's position in RuleSetOutboundMode.entries, so the option
        // list must be in that order. An index out of range throws.
        val mode = RuleSetOutboundMode.entries[index]
        // Closed first, in every branch.
        showOutboundDialog.value = false
        when (mode) {
            RuleSetOutboundMode.NODE -> showNodeDialog.value = true
            RuleSetOutboundMode.PROFILE -> {
                profileDialogTitle.value = selectProfileTitle
                // The options are built from the repository's profiles at tap time, as (name, id)
                // pairs. Later profile changes do not update them.
                profileOptions.value = ConfigRepository.getInstance(viewModel.getApplication()).profiles.value.map { it.name to it.id }
                showProfileDialog.value = true
            }
            else -> {
                // Other modes carry no value, so outboundValue is cleared. Setting selected to
                // null ends the edit.
                viewModel.storeRuleSet(ruleSet.copy(outboundMode = mode, outboundValue = null))
                selected.value = null
            }
        }
    }
}
