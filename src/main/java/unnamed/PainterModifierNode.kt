package unnamed

/**
 * Draws a color and an optional brush inside a shape chosen by colorFilter. Outside the rectangle
 * case, the shape painter is rebuilt only when the draw size, layout direction or colorFilter
 * changes. T clears that cache and asks for a redraw, and Y reuses or rebuilds the painter before
 * filling it with color and brush.
 */
class PainterModifierNode : zv1(), kr0, s82, ca3 {
    var color: Long = 0L
    var brush: us? = null
    var alpha: Float = 0.0f
    var colorFilter: lc3? = null
    /**
     * lastSize, lastLayoutDirection and lastFilter are the cache keys for cachedPainter, and all
     * three must match before the painter is reused.
     */
    var lastSize: Long = 0L
    var lastLayoutDirection: fh1? = null
    /**
     * pendingPainter holds a freshly built painter until Y takes it and sets it back to null.
     */
    var pendingPainter: ComposeFunctions? = null
    var cachedPainter: ComposeFunctions? = null
    var lastFilter: lc3? = null

    override fun j(): Boolean = false

    override fun T() {
        // Mark the cached size as unspecified so the outline is rebuilt on the next draw
        val unspecifiedHalf = Float.fromBits((9205357640488583168L shr 32).toInt())
        // The same 32 bits fill the high and low halves, so width and height carry the same value.
        lastSize = (unspecifiedHalf.toRawBits().toLong() shl 32) or (unspecifiedHalf.toRawBits().toLong() and 0xFFFFFFFFL)
        lastLayoutDirection = null
        cachedPainter = null
        lastFilter = null
        ComposeLambdas.invalidateDraw(this)
    }

    override fun Y(scope: ai1) {
        // In the rectangle case, no painter is built: the color and brush fill the whole draw area
        // directly.
        if (colorFilter == AddIcons.rectShape) {
            if (color != Color2.unspecified) {
                DrawScope2.drawRectDefault(scope, color, 0L, 0L, 0, 126)
            }
            val brush = brush
            brush?.let {
                DrawScope2.drawBrushRectDefault(scope, it, 0L, 0L, alpha, null, null, 0, 118)
            }
        } else {
            val painter: ComposeFunctions?
            if (SizeValue.equalsPacked(scope.c.drawSize(), lastSize) && scope.layoutDirection == lastLayoutDirection && lastFilter == colorFilter) {
                painter = cachedPainter!!
            } else {
                // After the observed build, whatever pendingPainter holds is taken and cleared, so
                // the same painter is never reused from there.
                ButtonHelper.observeReads(this, DispatchTask(3, this, scope))
                painter = pendingPainter
                pendingPainter = null
            }
            cachedPainter = painter
            lastSize = scope.c.drawSize()
            lastLayoutDirection = scope.layoutDirection
            lastFilter = colorFilter
            // A missing painter at this point throws instead of drawing nothing.
            painter!!
            if (color != Color2.unspecified) {
                ButtonHelper.drawOutline(scope, painter, color)
            }
            val brush = brush
            if (brush != null) {
                val alpha = alpha
                val compositingStrategy = DefaultBlendMode
                if (painter is RectPainter) {
                    val rectPainter = painter
                    val rect = rectPainter.rect
                    // Packs left into the high 32 bits and top into the low 32 bits, giving a
                    // single Long offset.
                    val topLeft = (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xFFFFFFFFL)
                    val size = ButtonHelper.sizeOf(rect)
                    scope.B0(brush, topLeft, size, alpha, compositingStrategy, null, 3)
                } else if (painter is RoundRectPainter) {
                    val roundRectPainter = painter
                    val path = roundRectPainter.path
                    if (path == null) {
                        val rect = roundRectPainter.roundRect
                        val topLeft = (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xFFFFFFFFL)
                        val width = rect.right - rect.left
                        val height = rect.bottom - rect.top
                        // Width and height are packed the same way, e.g. a rect from (10, 20) to
                        // (110, 70) gives size 100 by 50.
                        val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
                        // Both radius components take the x value of the top-left corner
                        val radius = Float.fromBits((rect.topLeftRadius shr 32).toInt())
                        val cornerRadius = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xFFFFFFFFL)
                        scope.e(brush, topLeft, size, cornerRadius, alpha, compositingStrategy)
                    } else {
                        // A rounded shape with a ready path is filled along the path instead of
                        // with rectangle arithmetic.
                        scope.h(path, brush, alpha, compositingStrategy, 3)
                    }
                } else {
                    // Any painter type other than these three returns early, before scope.a is
                    // reached.
                    if (painter !is ImagePainter) {
                        ErrorReporter.noWhenBranchMatched()
                        return
                    }
                    val imagePainter = painter
                    val path = imagePainter.path
                    scope.h(path, brush, alpha, compositingStrategy, 3)
                }
            }
        }
        scope.a()
    }

    override fun s0(receiver: ConfigChange) {
        // Passes colorFilter on to the receiver through SettingsDelegates.applyShape.
        SettingsDelegates.applyShape(receiver, colorFilter)
    }
}
