/*
 * A modifier element that builds a ShapeNode with its scale and maxWidth, and copies the same two
 * values onto an existing node on update. Equality and hashCode cover exactly these two fields.
 */
package unnamed

internal class FloatShapeElement(
    val scale: Float,
    val maxWidth: ShapeStyle?,
) : ModifierNode() {
    override fun create(): ModifierNode2 {
        var node = ShapeNode()
        node.scale = this.scale
        node.maxWidth = this.maxWidth
        return node
    }

    override fun update(node: ModifierNode2) {
        // This assumes the node is a ShapeNode, and any other node type throws ClassCastException.
        var updatedShapeNode = node as ShapeNode

        updatedShapeNode.scale = this.scale
        updatedShapeNode.maxWidth = this.maxWidth
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FloatShapeElement) return false
        return scale == other.scale && maxWidth == other.maxWidth
    }

    override fun hashCode(): Int {
        return (maxWidth?.hashCode() ?: 0) * 31 + scale.hashCode()
    }

}
