/*
 * A modifier element that carries a NodeValue into StateImpl nodes, either by creating a new node
 * or by updating an existing one; equality and hashing depend only on that value.
 */
package unnamed

internal class ValueWrapper(val value: NodeValue, callback3: Callback3) : ew1() {
    override fun equals(other: Any?): Boolean {
        val nvt = if (other is ValueWrapper) {
            other
        } else {
            null
        }

        if (nvt == null) return false

        return value == nvt.value
    }

    override fun createState(): ModifierNode {
        val result = StateImpl()
        result.value = value
        return result
    }

    override fun copyState(node: ModifierNode) {
        // Throws ClassCastException if the node was not created by createState.
        val state = node as StateImpl
        state.value = value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
