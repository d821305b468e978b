/*
 * The nodes the running config knows under a selection tag (selector tag -> node), which a deleted node or profile
 * leaves.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A node the runtime reaches under a selection tag. */
data class RuntimeNodeRef(val nodeId: String, val nodeName: String)

object RuntimeNodeRegistry {
    private val refs = ConcurrentHashMap<String, RuntimeNodeRef>()

    /** The registered nodes by selection tag (a copy). */
    @JvmStatic
    fun nodeRefs(): Map<String, RuntimeNodeRef> = HashMap(refs)

    /** The same, as the node deletion names it. */
    @JvmStatic
    fun runtimeNodeRefs(): Map<String, RuntimeNodeRef> = nodeRefs()

    /** Drops every selection tag of [nodeId]. */
    @JvmStatic
    fun removeNode(nodeId: String) {
        refs.values.removeIf { it.nodeId == nodeId }
    }
}
