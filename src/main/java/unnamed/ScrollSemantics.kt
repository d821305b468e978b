/*
 * Publishes scroll semantics for a layout. fillSemantics writes a group marker, an index lookup,
 * the range for the chosen axis, the optional index action, a length action and the collection
 * shape, using objects prepared by initScrollRanges.
 */
package unnamed

// 为可滚动布局提供语义信息：滚动范围、按索引滚动等
class ScrollSemantics(
    var valueProvider: Function0<*>,
    var node: LayoutNodeModifier,
    var orientation: Axis,
    var isScrollable: Boolean,
) : ModifierNode2(),
    SemanticsProvider {

    var onScrollAction: ScrollSemanticsAction? = null
    /**
     * Lateinit and set by initScrollRanges from init, so it exists before fillSemantics runs.
     */
    lateinit var scrollAxisRange: AxisRange
    val onScrollToStart = ScrollSemanticsAction(this, 0)

    init {
        initScrollRanges()
    }

    override fun autoInvalidates(): Boolean = false

    /**
     * Rebuilds the range and recomputes onScrollAction from isScrollable. It must run again after
     * isScrollable changes before fillSemantics can reflect the change.
     */
    fun initScrollRanges() {
        scrollAxisRange = AxisRange(ScrollSemanticsValue(this, 0), ScrollSemanticsValue(this, 1))
        onScrollAction = if (isScrollable) {
            ScrollSemanticsAction(this, 1)
        } else {
            null
        }
    }

    override fun fillSemantics(receiver: SemanticsReceiver) {
        receiver.set(SemanticsKeys.groupMarker, true)
        receiver.set(SemanticsKeys.keyIndexLookup, onScrollToStart)
        if (orientation == Axis.Vertical) {
            receiver.set(SemanticsKeys.verticalRange, scrollAxisRange)
        } else {
            receiver.set(SemanticsKeys.horizontalRange, scrollAxisRange)
        }
        // If isScrollable was false at the last initScrollRanges, the index action is left out
        // entirely.
        onScrollAction?.let { action ->
            receiver.set(SemanticsActionKeys.indexAction, LabeledAction(null, action))
        }
        receiver.set(SemanticsActionKeys.lengthAction, LabeledAction(null, LambdaAdapter(24, ScrollSemanticsValue(this, 2))))
        receiver.set(SemanticsKeys.collectionShape, node.describeCollection())
    }

}
