/*
 * A property reference reading nodeId from a RuntimeNodeRef. NODE_ID is a shared instance, and get
 * fails for any receiver that is not a RuntimeNodeRef.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class NodeIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    companion object {
        @JvmStatic
        val NODE_ID = NodeIdProperty(RuntimeNodeRef::class.java, "nodeId", "getNodeId()Ljava/lang/String;", 0)
    }

    override fun get(receiver: Any?): Any? = (receiver as RuntimeNodeRef).nodeId
}
