/*
 * Element that creates and updates a KeyedNode from a NodeKey. Equality and hashing depend only on
 * key, so two holders with equal keys are interchangeable.
 */
package unnamed

internal class KeyedNodeHolder(
    @JvmField val key: NodeKey
) : NodeElement<KeyedNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is KeyedNodeHolder) {
            return false
        }
        if (other.key != key) {
            return false
        }
        return true
    }

    override fun create(): KeyedNode {
        val el = KeyedNode()
        el.key = key
        return el
    }

    override fun update(node: KeyedNode) {
        val current = node.key
        val key = this.key
        // An unchanged key leaves the node's state intact; a new key clears that state before the
        // key is stored.
        if (current != key) {
            node.clearState()
            node.key = key
        }
    }

    override fun hashCode(): Int {
        return key.hashCode() * 31
    }
}
