/*
 * A no-argument action that stores a chosen start and end in the owner's range state, clears its
 * active flag, and then reports that state.
 */
package unnamed

class ApplyStatsRangeAction(
    private val owner: LayoutNodeState,
    private val start: Long,
    private val end: Long,
    private val holder: StatsHolder,
) : () -> Unit {
    override fun invoke() {
        owner.rangeState().active = false
        owner.rangeState().start = start
        owner.rangeState().end = end
        // If no onRangeSelected callback is set, nothing is notified.
        holder.options.onRangeSelected()?.invoke(owner.rangeState())
    }
}
