/*
 * Base class for content drawn into a requested size. draw first syncs the cached alpha, colour
 * filter and layout direction, then insets the canvas from the right and bottom so the drawable
 * area matches the size. It calls onDraw inside that inset and undoes the inset afterwards.
 * Subclasses supply how alpha and filters are applied, the intrinsic size and the drawing itself.
 */
package unnamed

/**
 * Base for drawable content that tracks alpha, color filter and layout direction
 * and draws itself inset to the requested size.
 */
abstract class BasePainter {
    var layerPaint: LayerPaint? = null
    var colorFilter: ColorFilterSpec? = null
    var alpha: Float = 1.0f
    var layoutDirection: LayoutDir = LayoutDir.Ltr

    init {
        DrawBlock(20, this)
    }

    fun draw(scope: NodeDrawingScope, size: Long, alpha: Float, colorFilter: ColorFilterSpec?) {
        val canvasScope = scope.canvasScope
        // applyAlpha runs only when alpha changes, and before the field is updated, so during the
        // call this.alpha still holds the previous value.
        if (this.alpha != alpha) {
            applyAlpha(alpha)
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            applyColorFilter(colorFilter)
            this.colorFilter = colorFilter
        }
        val layoutDirection = scope.layoutDirection
        // Layout direction is only cached, and no subclass hook is called when it changes.
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
        }
        // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        // The top-left stays at 0,0 and the area shrinks from the right and bottom. For example, a
        // 100x80 canvas drawn at 60x50 is inset by 40 on the right and 30 on the bottom.
        val insetRight = Float.fromBits((canvasScope.size() shr 32).toInt()) - width
        val insetBottom = Float.fromBits((canvasScope.size() and 0xffffffffL).toInt()) - height
        (canvasScope.drawContext.transform as DrawTransform).inset(0.0f, 0.0f, insetRight, insetBottom)
        // The finally block undoes the inset with negated values even if onDraw throws, so later
        // drawing sees the original transform.
        try {
            // For zero alpha or an empty size, onDraw is skipped, but the inset is still applied
            // and undone.
            if (alpha > 0.0f && width > 0.0f && height > 0.0f) {
                onDraw(scope)
            }
        } finally {
            (canvasScope.drawContext.transform as DrawTransform).inset(-0.0f, -0.0f, -insetRight, -insetBottom)
        }
    }

    abstract fun applyAlpha(alpha: Float)

    abstract fun applyColorFilter(colorFilter: ColorFilterSpec?)

    abstract fun intrinsicSize(): Long

    abstract fun onDraw(scope: DrawingScope)
}
