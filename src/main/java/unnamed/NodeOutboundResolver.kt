/*
 * Resolves a node id in one of two ways. Mode 0 loads the whole config for that id. Any other mode
 * first finds the node in _nodes, then loads its source profile's config and returns the outbound
 * whose tag equals the node's name, or null if either lookup fails.
 */
package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.loadConfig

internal class NodeOutboundResolver(
    private val repository: ConfigRepository,
    private val nodeId: String,
    private val mode: Int,
) {
    suspend fun resolve(): Any? {
        return if (mode == 0) {
            loadConfig(repository, nodeId)
        } else {
            val nodeUi = repository._nodes.value.firstOrNull { it.id == nodeId }
                ?: return null
            val config = loadConfig(repository, nodeUi.sourceProfileId)
                ?: return null
            config.outbounds?.firstOrNull { it.tag == nodeUi.name }
        }
    }
}
