/*
 * Node element holding an Insets2 value; update invalidates only on change, and equality ignores
 * the callback, so only a new value makes elements differ.
 */
package unnamed

private class ValueNodeElement(
    val value: Insets2,
    val callback: (Insets2) -> Unit
) : NodeElement<ValueNode>() {
    override fun create() = ValueNode(value)

    override fun update(node: ValueNode) {
        if (node.value != value) {
            node.value = value
            node.invalidate()
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is ValueNodeElement && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
