package unnamed

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope

/** LiquidGlassStyles.glassClip's layer: clipped to the shape, its content blurred by the radius (in dp). */
class GlassClipFunction(private val shape: Shape, private val blurRadius: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.shape = shape as Any as androidx.compose.ui.graphics.Shape
        layer.clip = true
        val radius = blurRadius * layer.density
        if (radius > 0f) layer.renderEffect = BlurEffect(radius, radius)
    }
}
