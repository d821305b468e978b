/*
 * The node editor's server fields (app.ui2.SettingsContent): kind 0 writes the typed address into the
 * edited outbound, kind 1 the port (digits only; an empty or invalid port clears it).
 */
package app.ui.rules

import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.Outbound

class OutboundFieldUpdater(
    private val outbound: Outbound,
    private val editState: MutableState<Outbound?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        editState.value = when (kind) {
            0 -> outbound.copy(server = text)
            else -> outbound.copy(serverPort = text.filter { it.isDigit() }.toIntOrNull())
        }
    }
}
