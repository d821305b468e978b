/*
 * The node editor's common settings (ProbeStrategy 1): kind 2 writes the typed detour tag into the
 * edited outbound (an empty tag removes the detour), kind 3 its TCP fast open switch.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.Outbound

class OutboundSetter(
    private val outbound: Outbound,
    private val outboundState: MutableState<Outbound?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        outboundState.value = when (kind) {
            2 -> outbound.copy(detour = (value as String).ifEmpty { null })
            else -> outbound.copy(tcpFastOpen = value as Boolean)
        }
    }
}
