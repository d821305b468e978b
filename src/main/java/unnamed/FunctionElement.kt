/*
 * Wraps a callback for a CallbackNode. create sets it on a new node, and update replaces it on the
 * existing node.
 */
package unnamed

internal class FunctionElement(
    val callback: (Any?) -> Any?
) : ModifierNodeElement<CallbackNode>() {

    /**
     * Lambdas are compared by identity, so a new lambda instance makes the elements unequal and
     * update reassigns the callback.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FunctionElement) {
            return false
        }
        val otherCallback = other.callback
        return this.callback === otherCallback
    }

    override fun hashCode(): Int {
        return this.callback.hashCode()
    }

    override fun create(): CallbackNode {
        val node = CallbackNode()
        node.callback = callback
        return node
    }

    override fun update(node: CallbackNode) {
        val pointerInputModifierNode = node
        pointerInputModifierNode.callback = callback
    }
}
