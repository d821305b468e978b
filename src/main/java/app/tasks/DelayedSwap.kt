package app.tasks

/**
 * Runs a transition on the timer's clock between 0 and [durationMs],
 * in the direction given by [reversed].
 */
class DelayedSwap(
    private val reversed: Boolean,
    private val timer: SwapTimer,
    private val durationMs: Long
) {
    /**
     * Both branches cover the same span; reversed only swaps the start and end values.
     */
    suspend fun run() {
        if (!reversed) {
            // 0 -> durationMs
            timer.clock.transition(0L, durationMs)
        } else {
            // durationMs -> 0
            timer.clock.transition(durationMs, 0L)
        }
    }
}
