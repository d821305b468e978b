/*
 * The rule set inbound picker's confirm button (NodeSearchStateKt): the edited copy (its inbounds as
 * picked) is saved; the picker closes and the selection ends.
 */
package screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.ui.rules.storeRuleSet
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

/**
 * A (Composer, Int) function that draws a Save button; the kind argument is ignored, so every
 * instance behaves the same.
 */
class RuleSetDialogLambda(
    private val ruleSet: RuleSet,
    private val viewModel: RuleSetViewModel,
    private val selected: MutableState<RuleSet?>,
    private val dialog: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The save reads selected before clearing it, so the edited copy is stored, falling back to
     * ruleSet only when nothing is selected; clearing first would always save ruleSet.
     */
    private val content: @Composable () -> Unit = {
        TextButton(onClick = {
            viewModel.storeRuleSet(selected.value ?: ruleSet)
            dialog.value = false
            selected.value = null
        }) { Text(stringResource(R.string.common_save)) }
    }

    /**
     * Runs the content lambda as a (Composer, Int) function, passing the caller's composer and
     * change flags straight through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit)(composer, changed)
    }
}
