/*
 * A rule sets screen dialog's dismiss (NodeSearchStateKt): kind 6 clears the rule set under edit,
 * kinds 5 and 7 close the add and delete dialogs.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState

class StateResetLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 6) null else false
    }
}
