package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** LiquidGlassStyles.glassSurface's surface fill over a backdrop ([kind] 5 of an R8-merged Function1): the fill colour. */
class JobCleanupHandler(private val color: Long, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(Color(color))
    }
}
