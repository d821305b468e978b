/*
 * A border stroke made of a width and a brush. Equality compares the width through
 * DimensionValues.areEqual rather than ==, and toString formats the width with
 * DimensionValues.format.
 */
package unnamed

import androidx.compose.ui.graphics.Brush

class BorderStroke(
    val width: Float,
    val brush: Brush
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false

        if (!DimensionValues.areEqual(width, other.width)) return false
        if (brush != other.brush) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderStroke(width=${DimensionValues.format(width)}, brush=$brush)"
    }
}
