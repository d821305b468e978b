package app.ui2

import app.config.AppSettingsStore
import com.brivetia.ralsavo.model.Outbound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the node editor's form (NodeScreens.CreatedNodeScreen's effect, rerun as the node lists load):
 * a new node of the route's protocol when the editor creates one, else the outbound of the node
 * with [nodeId] from its profile's config. A form already filled is left as the user edits it.
 */
class OutboundFillCoroutine(
    private val create: Boolean,
    private val protocol: String,
    private val repository: AppSettingsStore,
    private val nodeId: String,
    private val form: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (form.value != null) return
        val outbound: Outbound? =
            if (create) Outbound(type = protocol, tag = "")
            else withContext(Dispatchers.IO) { repository.getOutboundByNodeId(nodeId) }
        if (outbound != null) form.value = outbound
    }
}
