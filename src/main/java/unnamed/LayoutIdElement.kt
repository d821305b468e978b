/*
 * Carries a layout ID string into a modifier node, setting it on creation and again on every
 * update. Equality and hashing depend only on that ID.
 */
package unnamed

class LayoutIdElement(
    val layoutId: String
) : ModifierNodeElement<LayoutIdModifierNode>() {
    override fun create(): LayoutIdModifierNode {
        val node = LayoutIdModifierNode()
        node.layoutId = layoutId
        return node
    }

    override fun update(node: LayoutIdModifierNode) {
        node.layoutId = layoutId
    }

    override fun hashCode(): Int = layoutId.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is LayoutIdElement && layoutId == other.layoutId)

    override fun toString(): String = "LayoutIdElement(layoutId=" + layoutId + ")"
}
