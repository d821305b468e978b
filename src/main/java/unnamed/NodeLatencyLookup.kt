/*
 * Two-argument suspending lookup that works on node data and switches on variant. Variants 0 and 1
 * report whether a key is flagged true in a map. Every other variant returns the latency of the
 * node whose id matches, or null.
 */
package unnamed

import com.brivetia.ralsavo.model.NodeUi

class NodeLatencyLookup(
    private val variant: Int
) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return if (variant == 0 || variant == 1) {
            val key = first as String?
            val flags = second as Map<String, Boolean>
            // A null key, a missing key or a false flag all yield false.
            key != null && flags[key] == true
        } else {
            val nodes = first as List<NodeUi>
            val id = second as String?
            nodes.firstOrNull { it.id == id }?.latencyMs
        }
    }
}
