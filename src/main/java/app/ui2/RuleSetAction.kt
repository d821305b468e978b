package app.ui2

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

/**
 * The rule-set editor's save button (app.config.ComposeLambda's default kind builds it as kind 5; generation B's
 * copy is unnamed.CombinedActionFunction kind 5): saves the edited copy, or the original unchanged, then closes the
 * dialog and clears the edit so the next edit starts fresh.
 */
class RuleSetAction(
    private val original: RuleSet,
    private val viewModel: RuleSetViewModel,
    private val editedState: s0.s0_2<RuleSet?>,
    private val dialogState: s0.s0_2<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : l8.a_2<Unit> {
    override fun invoke() {
        viewModel.saveRuleSet(editedState.value ?: original) {}
        dialogState.value = false
        editedState.value = null
    }
}
