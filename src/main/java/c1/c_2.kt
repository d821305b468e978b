package c1

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The slide offset of a horizontal slide transition (RouteFactory): the page moves along x by what [offsetX] makes of
 * its width. Kind 1 is the slide in, kind 3 the slide out; both move the same way.
 */
class c_2(private val offsetX: (Int) -> Int, val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(offsetX(size.width), 0)
}
