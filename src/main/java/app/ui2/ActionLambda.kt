/*
 * The node editor's detour picker confirm (app.ui.rules.ProbeStrategy 1): the picked node's
 * "profileId::name" key becomes the outbound's detour (none picked: no detour) and the picker closes.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.Outbound

class ActionLambda(
    private val outbound: Outbound,
    private val selectedDetourState: MutableState<String?>,
    private val outboundState: MutableState<Outbound?>,
    private val showSelectorState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        outboundState.value = outbound.copy(detour = selectedDetourState.value?.ifEmpty { null })
        showSelectorState.value = false
    }
}
