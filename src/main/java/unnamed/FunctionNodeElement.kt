/*
 * Modifier element that carries a draw function into a FunctionNode. It sets the function when the
 * node is created and replaces it on update only when a different function arrives.
 */
package unnamed

internal class FunctionNodeElement(
    val primaryFunction: Function1<DrawScope2, Unit>,
    val secondaryFunction: Function1<NodeDrawScope, Unit>,
) : NodeElement<FunctionNode>() {

    override fun create(): FunctionNode = FunctionNode().apply {
        this.lazy = primaryFunction
    }

    override fun update(node: FunctionNode) {
        val newFunction = primaryFunction
        if (newFunction != node.lazy) {
            node.lazy = newFunction
        }
    }

    override fun hashCode(): Int = primaryFunction.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FunctionNodeElement) return false
        // Equality depends only on the identity of primaryFunction, which keeps it consistent with
        // hashCode; secondaryFunction plays no part.
        return other.primaryFunction === primaryFunction
    }
}
