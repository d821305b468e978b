/*
 * The node editor's detour picker confirm (app.ui.rules.ProbeStrategy 1): the picked node's
 * "profileId::name" key becomes the outbound's detour (none picked: no detour) and the picker closes.
 * Kind 19 (app.config.ComposeLambda 3, the app picker): a tap on the "System" row flips the
 * show-system-apps flag, as its switch does.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.Outbound

class ActionLambda private constructor(
    private val kind: Int,
    private val outbound: Outbound?,
    private val selectedDetourState: MutableState<String?>?,
    private val outboundState: MutableState<Outbound?>?,
    private val showSelectorState: MutableState<Boolean>,
) : () -> Unit {
    constructor(
        outbound: Outbound,
        selectedDetourState: MutableState<String?>,
        outboundState: MutableState<Outbound?>,
        showSelectorState: MutableState<Boolean>,
    ) : this(1, outbound, selectedDetourState, outboundState, showSelectorState)

    constructor(systemState: MutableState<Boolean>, kind: Int) : this(kind, null, null, null, systemState)

    override fun invoke() {
        if (kind == 19) {
            showSelectorState.value = !showSelectorState.value
            return
        }
        outboundState!!.value = outbound!!.copy(detour = selectedDetourState!!.value?.ifEmpty { null })
        showSelectorState.value = false
    }
}
