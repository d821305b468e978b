/*
 * A rule set picker's dismiss (NodeSearchStateKt: outbound, profile, node and inbound dialogs): the
 * dialog closes and no rule set stays selected.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.RuleSet

class DialogStateLambda(
    private val dialog: MutableState<Boolean>,
    private val selected: MutableState<RuleSet?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.value = false
        selected.value = null
    }
}
