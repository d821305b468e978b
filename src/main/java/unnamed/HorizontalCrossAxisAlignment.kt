/*
 * Cross-axis alignment that hands constraint, then measurable, to the horizontal strategy.
 */
package unnamed

internal data class HorizontalCrossAxisAlignment(
    val horizontal: AlignmentStrategy,
) : ComposeCall() {
    override fun n(
        measurable: Int,
        constraint: Int,
        layoutDirection: fh1,
    ): Int = horizontal.align(constraint, measurable, layoutDirection)
}
