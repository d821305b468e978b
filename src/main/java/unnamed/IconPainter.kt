package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** The object AppDatabase's companion keeps as latestSpec ([kind] 18 of an R8-merged class); nothing reads it. */
class IconPainter(val kind: Int) {
    companion object {
        /**
         * The R8-merged holder's Brush.linearGradient(colorStops, start, end) (ShimmerBrushFunction's sheen, rim, fade
         * and edge): start and end are offsets packed as x in the high and y in the low 32 bits.
         */
        @JvmStatic
        fun createGradient(stops: Array<Pair<Float, Color>>, start: Long, end: Long): eo1 =
            Brush.linearGradient(*stops, start = offset(start), end = offset(end)) as eo1

        private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}
