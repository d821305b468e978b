/*
 * Exposes a shader brush and alpha through BrushStyleSource, with its color always
 * Color.Unspecified.
 */
package unnamed

data class BrushStyle(
    val value: ShaderBrush,
    override val alpha: Float,
) : BrushStyleSource {
    override val brush: Brush
        get() {
            return this.value
        }

    override val color: Color
        get() {
            return Color.Unspecified
        }
}
