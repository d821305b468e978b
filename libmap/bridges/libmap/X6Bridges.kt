/*
 * Bridges of X6's names (libmap/X6.map): the nodes tab's button panel (app/ui/rules/NodesPageContent.java).
 */
@file:JvmName("X6Bridges")

package libmap

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * new offsets.OffsetAdapter(offsetY, kind): the slide offset of slideInVertically (kind 2) and slideOutVertically
 * (kind 4), the library's own lambda: the content moves along y by what offsetY makes of its height.
 */
fun verticalSlideOffset(offsetY: (Int) -> Int, @Suppress("UNUSED_PARAMETER") kind: Int): (IntSize) -> IntOffset =
    { size -> IntOffset(0, offsetY(size.height)) }
