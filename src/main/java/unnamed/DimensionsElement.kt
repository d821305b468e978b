/*
 * Element that builds a TextStyleNode from a style and two integer limits, and updates an existing
 * node only when one of them changed. equals and hashCode cover the same three fields, so an
 * unchanged element compares equal and the node is kept.
 */
package unnamed

internal class DimensionsElement(
    private val alignment: DimensSpec,
    private val width: Int,
    private val height: Int,
) : ew1<TextStyleNode>() {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is DimensionsElement) {
                if (this.alignment == other.alignment &&
                    this.width == other.width &&
                    this.height == other.height
                ) {
                    return true
                }
                return false
            }
            return false
        }
        return true
    }

    override fun f(): TextStyleNode {
        val node = TextStyleNode()
        node.style = alignment
        node.maxLines = width
        node.minLines = height
        node.minHeight = -1
        node.maxHeight = -1
        return node
    }

    override fun hashCode(): Int =
        (alignment.hashCode() * 31 + width) * 31 + height

    override fun g(node: TextStyleNode) {
        // Returning early keeps an unchanged node from being resolved and reset again.
        if (node.style == alignment && node.maxLines == width && node.minLines == height) {
            return
        }
        node.style = alignment
        node.maxLines = width
        node.minLines = height
        // The style is resolved against the node's current density. The node is then marked dirty
        // and its state reset so it recomputes from the new values.
        val density = NodeHelper.findDensity(node)
        node.resolvedStyle = NodeTraversal.resolveSpec(alignment, density.density)
        node.dirty = true
        ComposeHelpers2.resetState(node)
    }
}
