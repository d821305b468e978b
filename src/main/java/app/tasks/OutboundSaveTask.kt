package app.tasks

import app.config.buildConfigWithOutbounds
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Saves an edited node (ProfileTask's save of the outbound form; the editor passes the id of the node it shows):
 * [outbound] replaces the node's outbound (outbound or endpoint, found by the node's tag, so a renamed node keeps its place) in its
 * profile's config; the config is written and the profile's nodes refreshed.
 */
class OutboundSaveTask(
    private val repository: ConfigRepository,
    private val nodeId: String,
    private val outbound: Outbound,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val node = repository.getNodeById(nodeId) ?: error("No node $nodeId")
        val config = repository.loadConfig(node.sourceProfileId) ?: error("No config for profile ${node.sourceProfileId}")
        val replace = { list: List<Outbound>? -> list?.map { if (it.tag == node.name) outbound else it } }
        val edited = config.copy(endpoints = replace(config.endpoints))
        repository.persistConfig(buildConfigWithOutbounds(edited, replace(config.outbounds).orEmpty()), node.sourceProfileId, null)
    }
}
