/*
 * Adapts an Insets2 to padding values. Each side asks the insets for a pixel amount under the
 * stored density and converts it to Dp, and the left and right sides also depend on layout
 * direction.
 */
package unnamed

data class InsetsPaddingValues(
    val insets: Insets2,
    val density: Density,
) : NodeValue {

    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = with(density) {
        insets.getLeft(this, layoutDirection).toDp()
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection) = with(density) {
        insets.getRight(this, layoutDirection).toDp()
    }

    override fun calculateTopPadding() = with(density) { insets.getTop(this).toDp() }

    override fun calculateBottomPadding() = with(density) { insets.getBottom(this).toDp() }
}
