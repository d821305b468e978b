/*
 * The node editor's detour row (ProbeStrategy 1): a tap opens the detour picker on the node the
 * outbound detours through now.
 */
package app.ui.rules

import androidx.compose.runtime.MutableState

class ProviderKeyImpl(
    private val selectedKey: String?,
    private val selectedDetourState: MutableState<String?>,
    private val showSelectorState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        selectedDetourState.value = selectedKey
        showSelectorState.value = true
    }
}
