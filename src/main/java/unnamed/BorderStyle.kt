/*
 * A border style value whose painter is an ActionableNode built from its width and fill flag. The
 * color reaches the node only through a LongValueProvider that wraps this style.
 */
package unnamed

class BorderStyle internal constructor(
    private val borderWidth: Float,
    private val color: Long,
    private val fillAreaWithBorder: Boolean,
) : BorderStyleFactory {
    override fun createPainter(actionable: EventSource2): LayoutModifier2 {
        return ActionableNode(
            actionable = actionable,
            fillAreaWithBorder = fillAreaWithBorder,
            borderWidth = borderWidth,
            paintedShape = LongValueProvider(1, this),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStyle) return false
        // The width is compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Float.hashCode.
        return fillAreaWithBorder == other.fillAreaWithBorder &&
            borderWidth.compareTo(other.borderWidth) == 0 &&
            color == other.color
    }

    override fun hashCode(): Int {
        // 961 = 31 * 31: also skips a slot that is always null
        val result = (borderWidth.hashCode() + fillAreaWithBorder.hashCode() * 31) * 961
        return color.hashCode() + result
    }
}
