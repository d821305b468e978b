/*
 * Describes a border by width, brush and shape. create builds the node once, and update copies
 * only the changed properties onto the existing node.
 */
package unnamed

class BorderElement(
    val width: Float,
    val brush: SolidBrush,
    val shape: ColorFilter,
) : ModifierNodeElement<BorderNode>() {

    /**
     * Widths are compared with FloatValue.areEqual, and brush and shape with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BorderElement) {
            return false
        }
        return FloatValue.areEqual(
            this.width,
            other.width
        ) && brush == other.brush
                && shape == other.shape
    }

    override fun hashCode(): Int {
        return (((this.width.hashCode() * 31) + this.brush.hashCode()) * 31) + this.shape.hashCode()
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=" + FloatValue.format(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ')'
    }

    override fun create(): BorderNode {
        return BorderNode(width, brush, shape)
    }

    /**
     * Any changed property invalidates the node's draw cache. A shape change additionally passes
     * the node to AppIcons.notifyChanged.
     */
    override fun update(node: BorderNode) {
        var isBrush = node
        val firstDrawColor = isBrush.width
        val shapeModifier = isBrush.cacheNode
        if (!FloatValue.areEqual(firstDrawColor, width)) {
            isBrush.width = width
            shapeModifier.invalidateCache()
        }
        val currentBrush = isBrush.brush
        if (currentBrush != brush) {
            isBrush.brush = brush
            shapeModifier.invalidateCache()
        }
        var currentShape = isBrush.shape
        if (currentShape == shape) {
        } else {
            isBrush.shape = shape
            shapeModifier.invalidateCache()
            AppIcons.notifyChanged(isBrush)
        }
    }
}
