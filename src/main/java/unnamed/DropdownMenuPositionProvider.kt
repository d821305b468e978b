/*
 * Places a dropdown popup next to its anchor by trying fixed lists of horizontal and vertical
 * placement rules in order and taking the first one that fits the window. The rules are built once
 * from the content offset and the density. calculatePosition unpacks x and y from the anchor's
 * reference point, the window size and the popup size. It chooses x and y independently, reports
 * the resulting bounds to the callback, and returns both packed into one Long. Equality and
 * hashing cover the offset, density, margin and callback, but not the derived rules.
 */
package unnamed

class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: ScreenDensity,
    val onPositionCalculated: PositionCallback,
) : PositionProvider {
    // The min margin above and below the menu, relative to the screen.
    val verticalMargin: Int = density.roundToPx(48.0f)

    // Horizontal anchors
    val startAligned: HorizontalAnchorRule
    val endAligned: HorizontalAnchorRule
    val windowStart: HorizontalEdgeRule
    val windowEnd: HorizontalEdgeRule

    // Vertical anchors
    val topToBottom: VerticalAnchorRule
    val bottomToTop: VerticalAnchorRule
    val centerToTop: VerticalAnchorRule
    val topEdge: VerticalEdgeRule
    val bottomEdge: VerticalEdgeRule

    /**
     * contentOffset holds the float bits of x in its high 32 bits and of y in its low 32 bits, and
     * each is converted to whole pixels with the density.
     */
    init {
        val offsetX = density.roundToPx(Float.fromBits((contentOffset shr 32).toInt()))
        startAligned = HorizontalAnchorRule(Alignments.start, Alignments.start, offsetX)
        endAligned = HorizontalAnchorRule(Alignments.end, Alignments.end, offsetX)
        windowStart = HorizontalEdgeRule(WindowEdges.start)
        windowEnd = HorizontalEdgeRule(WindowEdges.end)
        val offsetY = density.roundToPx(Float.fromBits((contentOffset and 0xffffffffL).toInt()))
        topToBottom = VerticalAnchorRule(Alignments.top, Alignments.bottom, offsetY)
        bottomToTop = VerticalAnchorRule(Alignments.bottom, Alignments.top, offsetY)
        centerToTop = VerticalAnchorRule(Alignments.centerVertically, Alignments.top, offsetY)
        topEdge = VerticalEdgeRule(Alignments.top, verticalMargin)
        bottomEdge = VerticalEdgeRule(Alignments.bottom, verticalMargin)
    }

    override fun calculatePosition(
        anchorBounds: AnchorBounds,
        windowSize: Long,
        layoutDirection: LayoutDir,
        popupSize: Long
    ): Long {
        // Horizontal position.
        val anchorX = (anchorBounds.referencePoint() shr 32).toInt()
        val windowWidth = (windowSize shr 32).toInt()
        // The fallback edge depends on which half of the window holds the anchor. An anchor at x
        // 100 in a window 1080 wide falls back to windowStart.
        val horizontalEdge = if (anchorX < windowWidth / 2) windowStart else windowEnd
        val horizontal = listOf<HorizontalPosition>(startAligned, endAligned, horizontalEdge)
        var x = 0
        for (index in 0 until horizontal.size) {
            val popupWidth = (popupSize shr 32).toInt()
            val candidate = horizontal[index].position(anchorBounds, windowSize, popupWidth, layoutDirection)
            // The last candidate is always accepted, so x is always set; earlier candidates must
            // lie fully inside the window. For example, a candidate at 900 for a popup 300 wide
            // fails in a window 1080 wide, because 1200 is greater than 1080.
            if (index == horizontal.lastIndex || candidate >= 0 && popupWidth + candidate <= windowWidth) {
                x = candidate
                break
            }
        }

        // Vertical position.
        val anchorY = (anchorBounds.referencePoint() and 0xffffffffL).toInt()
        val windowHeight = (windowSize and 0xffffffffL).toInt()
        val verticalEdge = if (anchorY < windowHeight / 2) topEdge else bottomEdge
        val vertical = listOf<VerticalPosition>(topToBottom, bottomToTop, centerToTop, verticalEdge)
        var y = 0
        for (index in 0 until vertical.size) {
            val popupHeight = (popupSize and 0xffffffffL).toInt()
            val candidate = vertical[index].position(anchorBounds, windowSize, popupHeight)
            // Vertical candidates must also leave verticalMargin clear at the top and bottom. With
            // a margin of 48 and a height of 800, a popup 200 tall at 700 fails, because 900 is
            // greater than 752.
            if (index == vertical.lastIndex ||
                candidate >= verticalMargin && popupHeight + candidate <= windowHeight - verticalMargin
            ) {
                y = candidate
                break
            }
        }

        // y is masked to 32 bits so that a negative y cannot overwrite the bits that hold x.
        val position = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        onPositionCalculated.invoke(anchorBounds, BoundsFactory.create(position, popupSize))
        return position
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=${OffsetFormatter.format(contentOffset)}, " +
            "density=$density, " +
            "verticalMargin=$verticalMargin, " +
            "onPositionCalculated=$onPositionCalculated)"
}
