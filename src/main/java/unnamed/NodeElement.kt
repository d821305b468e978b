/*
 * Modifier element that copies owner, signal and spec into a new NodeElementNode on create and
 * into an existing node on update.
 */
package unnamed

/**
 * Modifier element that creates and updates a [NodeElementNode].
 */
internal class NodeElement<S>(
    val owner: NodeOwner?,
    val signal: NodeSignal,
    val spec: ListState
) : ModifierElement<NodeElementNode>() {

    override fun create(): NodeElementNode {
        val node = NodeElementNode()
        node.owner = owner
        node.signal = signal
        node.spec = spec
        // Only create sets lastSize. update leaves it unchanged, so a reused node keeps whatever
        // size it last recorded.
        node.lastSize = -9223372034707292160L
        return node
    }

    override fun update(node: NodeElementNode) {
        node.owner = owner
        node.signal = signal
        node.spec = spec
    }

    /**
     * Elements compare equal here only when owner, signal and spec are all equal, the same fields
     * that hashCode mixes in.
     */
    override fun equals(other: Any?): Boolean {
        return other is NodeElement<*> &&
            other.owner == owner &&
            other.signal == signal &&
            other.spec == spec
    }

    override fun hashCode(): Int {
        var result = spec.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + signal.hashCode()
        return result
    }
}
