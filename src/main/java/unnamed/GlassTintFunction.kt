package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * LiquidGlassStyles.liquidGlassBackground's cached draw: a faint vertical sheen from the theme's onSurface to its
 * surface colour behind the content.
 */
class GlassTintFunction(private val onSurface: Long, private val surface: Long) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val brush = Brush.verticalGradient(listOf(Color(onSurface).copy(alpha = 0.06f), Color(surface).copy(alpha = 0.02f)))
        return scope.onDrawBehind { drawRect(brush) }
    }
}
