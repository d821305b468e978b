/*
 * Holds the settings for a painter-drawing modifier node, builds a node from them and copies them
 * onto an existing node on update. Equality and hashing cover painter, alignment, content scale,
 * alpha and color filter, while sizeToIntrinsics is always true.
 */
package unnamed

class PainterElement(
    val painter: Painter,
    val alignment: LongInterpolator,
    val contentScale: Counter,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ModifierNodeElement<PainterModifierNode>() {
    override fun create(): PainterModifierNode {
        val node = PainterModifierNode()
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: PainterModifierNode) {
        // This is computed before any field is overwritten, because it compares the old painter's
        // packed intrinsic size with the new one. It also triggers when the node was not sizing to
        // intrinsics before.
        val needsReset = !node.sizeToIntrinsics || !SizeValue.equalsPacked(node.painter.intrinsicSize, painter.intrinsicSize)
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        if (needsReset) {
            ComposeHelpers2.resetState(node)
        }
        ComposeLambdas.applyUpdate(node)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // The fixed sizeToIntrinsics value is mixed in as a constant, so it never tells two
        // elements apart.
        result = MiscUtils.hashBoolean(result * 31, 31, true)
        result = HashHelper.hashFloat(alpha, (contentScale.hashCode() + (alignment.hashCode() + result) * 31) * 31, 31)
        return result + (colorFilter?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is PainterElement -> false
        painter != other.painter -> false
        alignment != other.alignment -> false
        contentScale != other.contentScale -> false
        // Alpha is compared with compareTo rather than ==, so NaN equals NaN and 0.0f differs from
        // -0.0f.
        alpha.compareTo(other.alpha) != 0 -> false
        else -> colorFilter == other.colorFilter
    }

    override fun toString(): String = "PainterElement(painter=" + painter + ", sizeToIntrinsics=true, alignment=" + alignment + ", contentScale=" + contentScale + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ")"
}
