/*
 * Wraps a layout node so that measuring and intrinsic queries go through an
 * IntrinsicMeasurePolicy, which gets this wrapper and the wrapped inner node. After measure stores
 * the policy's result, either placement method calls invalidateLayer. That method draws the result
 * while the inner wrapper briefly shares this wrapper's layer flag. Alignment lines come from
 * measureCache when it exists, otherwise from getAlignmentLine, and drawContent can outline
 * mismatched bounds for debugging.
 */
package unnamed

class ModifiedLayoutWrapper(
    nodeCoordinator: LayoutNodeRef,
    modifier: IntrinsicMeasurePolicy
) : LayoutNodeWrapper(nodeCoordinator) {

    var modifier: IntrinsicMeasurePolicy = modifier
        set(value) {
            // A different modifier whose node has kind bit 0x200 set is rejected
            if (value != field && ((value as ModifierNode).delegate.kindSet and 0x200) != 0) {
                ErrorHelper.throwClassCast()
                // The return keeps the old field value if throwClassCast comes back normally.
                return
            }
            field = value
        }

    /**
     * The cache is created up front only when the node reference holds a node; otherwise
     * ensureMeasureCache creates it on demand, and alignmentLines exposes whichever is present.
     */
    var measureCache: MeasureCache? = if (nodeCoordinator.node != null) MeasureCache(this) else null

    init {
        // The field initializer does no check, so the constructor argument is checked here; a
        // later set of an equal value passes the setter without any check.
        if (((modifier as ModifierNode).delegate.kindSet and 0x200) != 0) {
            ErrorHelper.throwClassCast()
        }
    }

    override val alignmentLines: LookaheadDelegate? get() = measureCache

    /**
     * The modifier's delegate, not the modifier itself, is reported as this wrapper's node.
     */
    override val modifierNode: ModifierNode get() = (modifier as ModifierNode).delegate

    // Intrinsics:

    override fun minIntrinsicWidth(height: Int): Int =
        modifier.minIntrinsicWidth(this, wrapped!!, height)

    /**
     * Each intrinsic forwards to the policy with this wrapper as receiver and the wrapped node as
     * the measurable; wrapped must be non-null or the !! throws.
     */
    override fun maxIntrinsicWidth(height: Int): Int =
        modifier.maxIntrinsicWidth(this, wrapped!!, height)

    override fun minIntrinsicHeight(width: Int): Int =
        modifier.minIntrinsicHeight(this, wrapped!!, width)

    override fun maxIntrinsicHeight(width: Int): Int =
        modifier.maxIntrinsicHeight(this, wrapped!!, width)

    // Layout:

    override fun measure(constraints: Long): LayoutBox {
        // Constraints are recorded first, then the policy measures the wrapped node and its result
        // is stored, so onMeasured runs only once the result is in place.
        performMeasureConstraints(constraints)
        setMeasureResult(modifier.measure(this, wrapped!!, constraints))
        onMeasured()
        // The wrapper returns itself as the LayoutBox, so the caller places this wrapper rather
        // than the policy's result.
        return this
    }

    override fun ensureMeasureCache() {
        if (measureCache == null) measureCache = MeasureCache(this)
    }

    override fun placeWithLayer(position: Long, zIndex: Float, layerBlock: FloatAnimator) {
        // Exactly one layer argument given to placeSelf is non-null: the animator here, the block
        // in placeWithLayerBlock.
        placeSelf(position, zIndex, null, layerBlock)
        invalidateLayer()
    }

    override fun placeWithLayerBlock(position: Long, zIndex: Float, block: (FloatAnimator) -> Unit) {
        placeSelf(position, zIndex, block, null)
        invalidateLayer()
    }

    fun invalidateLayer() {
        // A released wrapper skips the redraw entirely.
        if (isReleased) return
        updateLayerState()
        val wrapped = wrapped!!
        // The inner wrapper mirrors this wrapper's layer flag only while measureResult.draw runs,
        // and is set to false afterwards whatever it held before.
        wrapped.isOnLayer = isOnLayer
        measureResult.draw()
        wrapped.isOnLayer = false
    }

    override fun drawContent(canvas: Canvas2, layerBlock: FloatAnimator?) {
        wrapped!!.draw(canvas, layerBlock)
        // The outline is drawn only when the composition-local debug options ask for it and the
        // inner node differs in size or is offset from the origin; for example, a 100x40 wrapper
        // over an 80x40 child gets a rect from (0.5, 0.5) to (99.5, 39.5).
        if ((CompositionLocals.current(layoutNode) as DebugOptions).showLayoutBounds) {
            val wrapped = wrapped
            if (wrapped != null && (!SizeUtils2.sameSize(size, wrapped.size) ||
                    !Offset.isEqualTo(wrapped.position, 0L))
            ) {
                val size = size
                // Width sits in the high 32 bits of the packed size, height in the low 32 bits
                canvas.drawRect(
                    0.5f,
                    0.5f,
                    (size shr 32).toInt() - 0.5f,
                    (size and 0xffffffffL).toInt() - 0.5f,
                    debugPaint
                )
            }
        }
    }

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
        // A cached line missing from the map gives Int.MIN_VALUE; getAlignmentLine is used only
        // when there is no cache at all.
        val measureCache = measureCache
        return measureCache?.let {
            val index = it.alignmentLinesMap.indexOf(alignmentLine)
            if (index >= 0) it.alignmentLinesMap.values[index] else Int.MIN_VALUE
        } ?: getAlignmentLine(this, alignmentLine)
    }

    companion object {
        /**
         * One paint is shared by every wrapper: width 1 in the bounds colour, used only by
         * drawContent's debug outline.
         */
        val debugPaint = IOWindowInsets.createPaint().apply {
            setColor(FallbackValue.boundsColor)
            setStrokeWidth(1f)
            setStyle(1)
        }
    }
}
