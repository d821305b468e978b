package unnamed

import android.graphics.BlurMaskFilter
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.translate

/**
 * LiquidGlassStyles.glassSurface's shadow: the shape's outline in the shadow colour at the given alpha, blurred by
 * [blur] and moved down by [offset] (both in dp), behind the surface.
 */
class GlassSurfaceLambda(
    private val shape: Shape,
    private val blur: Float,
    private val offset: Float,
    private val color: Long,
    private val alpha: Float,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val outline = (shape as Any as androidx.compose.ui.graphics.Shape).createOutline(scope.size, scope.layoutDirection, scope)
        val paint = Paint().apply { this.color = Color(this@GlassSurfaceLambda.color).copy(alpha = alpha) }
        val radius = blur * scope.density
        if (radius > 0f) paint.asFrameworkPaint().maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        val dy = offset * scope.density
        return scope.onDrawBehind {
            translate(top = dy) { drawIntoCanvas { it.drawOutline(outline, paint) } }
        }
    }
}
