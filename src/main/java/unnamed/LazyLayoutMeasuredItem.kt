/*
 * Holds one measured item of a vertical lazy grid: its placeables, its packed size and offset, and
 * the main-axis bounds used to decide when an item animation should run. The init block takes the
 * tallest placeable as the main-axis size. position() must run before place(). It stores the
 * packed offset (mirrored for right-to-left), row, column and visible bounds. place() then places
 * each placeable, applying any item animation's lookahead offset and placement delta, plus
 * visualOffset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LazyLayoutMeasuredItem(
    override val index: Int,
    override val key: Any,
    val crossAxisSize: Int,
    mainAxisSpacing: Int,
    val layoutDirection: Direction,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val placeables: List<MeasuredPlaceable>,
    val visualOffset: Long,
    val contentType: Any?,
    val animator: ItemAnimator,
    override val constraints: Long,
    override val lane: Int,
    override val span: Int
) : GridItemInfo, MeasuredLayoutItem {
    /**
     * The visible main-axis range set by position(): from minus the before padding to layout
     * height plus the after padding.
     */
    var minMainAxisOffset: Int = 0
    var maxMainAxisOffset: Int = 0
    var nonScrollable: Boolean = false

    // Int.MIN_VALUE until position() has been called
    var mainAxisLayoutSize: Int = Int.MIN_VALUE

    val mainAxisSize: Int
    override val mainAxisSizeWithSpacings: Int

    // Cross axis size in the high 32 bits, main axis size in the low 32 bits
    val size: Long

    // Packed x (high 32 bits) and y (low 32 bits)
    var offset: Long = 0L
    var row: Int = -1
    var column: Int = -1

    init {
        // Example: placeable heights 40 and 56 give mainAxisSize 56; with spacing 8,
        // mainAxisSizeWithSpacings is 64, and a negative spacing never takes it below 0.
        var maxSize = 0
        for (i in 0 until placeables.size) {
            maxSize = Math.max(maxSize, placeables[i].height)
        }
        mainAxisSize = maxSize
        mainAxisSizeWithSpacings = (mainAxisSpacing + mainAxisSize).coerceAtLeast(0)
        // Masking the low part stops a negative main size from spilling sign bits into the cross
        // size half.
        size = (crossAxisSize.toLong() shl 32) or (mainAxisSize.toLong() and 0xffffffffL)
    }

    override val placeablesCount: Int
        get() = placeables.size

    override val isVertical: Boolean
        get() = true

    override fun markNonScrollable() {
        nonScrollable = true
    }

    /**
     * All placeables share one offset, so the index is ignored.
     */
    override fun getOffset(index: Int): Long = offset

    override fun getParentData(index: Int): Any? = placeables[index].parentData

    /**
     * The four-argument form passes -1 for row and column.
     */
    override fun position(mainAxisOffset: Int, crossAxisOffset: Int, layoutWidth: Int, layoutHeight: Int) {
        position(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1)
    }

    @Suppress("UNCHECKED_CAST")
    fun place(scope: PlacementContext, isLookingAhead: Boolean) {
        if (mainAxisLayoutSize == Int.MIN_VALUE) {
            LayoutChecks.fail("position() should be called first")
        }
        val placeables = this.placeables
        val count = placeables.size
        for (i in 0 until count) {
            val placeable = placeables[i]
            // A placeable is fully before the range once its offset is at or below the range start
            // minus its own height.
            val minOffset = minMainAxisOffset - placeable.height
            val maxOffset = maxMainAxisOffset
            var offset = this.offset
            val animation = animator.animationFor(i, key)
            var layer: RenderLayer? = null
            if (animation != null) {
                if (isLookingAhead) {
                    // The lookahead pass only records the offset; the placement delta is applied
                    // in the main pass.
                    animation.lookaheadOffset = offset
                } else {
                    // 9223372034707292159L marks a lookahead offset that was never set
                    val targetOffset = PackedOffset.plus(
                        if (!PackedOffset.areEqual(animation.lookaheadOffset, 9223372034707292159L)) animation.lookaheadOffset else offset,
                        (animation.placementDelta.value as PackedOffset).packedValue
                    )
                    val y = (offset and 0xffffffffL).toInt()
                    // Animate when the item moves entirely outside the visible main axis range
                    if ((y <= minOffset && (targetOffset and 0xffffffffL).toInt() <= minOffset ||
                            y >= maxOffset && (targetOffset and 0xffffffffL).toInt() >= maxOffset) &&
                        animation.isRunning.value as Boolean
                    ) {
                        animation.scope.launch(
                            block = ItemAnimationJob(animation, null, 1) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    // The placed offset includes the animation delta whether or not the job was
                    // launched.
                    offset = targetOffset
                }
                layer = animation.layer
            }
            // visualOffset is added after any animation offset, and the main pass stores the sum
            // on the animation.
            val finalOffset = PackedOffset.plus(offset, visualOffset)
            if (!isLookingAhead && animation != null) {
                animation.finalOffset = finalOffset
            }
            // A layer from the animation means direct placement with offsetCorrection added;
            // otherwise the placeable is placed with no layer.
            if (layer != null) {
                PlacementContext.prepare(scope, placeable)
                placeable.placeAt(PackedOffset.plus(finalOffset, placeable.offsetCorrection), 0.0f, layer)
            } else {
                PlacementContext.placeWithLayer(scope, placeable, finalOffset, null, 6)
            }
        }
    }

    fun position(
        mainAxisOffset: Int,
        crossAxisOffset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        row: Int,
        column: Int
    ) {
        this.mainAxisLayoutSize = layoutHeight
        // For right-to-left layouts the cross offset is measured from the right edge. Example:
        // width 300, crossAxisOffset 20 and crossAxisSize 100 give x 180.
        offset = ((if (layoutDirection == Direction.Rtl) layoutWidth - crossAxisOffset - crossAxisSize else crossAxisOffset)
            .toLong() shl 32) or (mainAxisOffset.toLong() and 0xffffffffL)
        this.row = row
        this.column = column
        minMainAxisOffset = -beforeContentPadding
        maxMainAxisOffset = layoutHeight + afterContentPadding
    }
}
