/*
 * Holds one float animation and the job that drives it. animateBy ignores small deltas, cancels
 * any running job, then either shifts the running state or starts a fresh one at the negated delta
 * and launches a new job. reset cancels the job and puts back a state starting at zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScrollAnimator {
    /**
     * Job of the latest launched animation; it is cancelled before the state is replaced, so an
     * older job does not keep driving a new state.
     */
    var job: Job? = null
    var state = AnimationRunner(
        ModifierExtensions.floatConverter,
        0f,
        ModifierExtensions.floatConverter.toVector(0f),
        Long.MIN_VALUE,
        Long.MIN_VALUE,
        false
    )

    fun reset() {
        job?.cancel()
        state = AnimationRunner(
            converter = ModifierExtensions.floatConverter,
            initialValue = 0f
        )
    }

    fun animateBy(delta: Float, density: Density, scope: CoroutineScope) {
        // The threshold is one unit converted by density; with a density of 2, maxDelta is 2, so a
        // delta of 1.5 returns early and a delta of 3 animates.
        val maxDelta = with(density) { 1f.toPx() }
        if (delta <= maxDelta) return

        // State reads below are not reported to the current snapshot's read observer.
        val snapshot = currentThreadSnapshot()
        val readObserver = snapshot?.readObserver
        val nonObservable = makeCurrentNonObservable(snapshot)
        try {
            // Read before the job is cancelled, so the offset uses the value that was current when
            // this call began.
            val currentValue = state.valueState.value
            job?.cancel()
            // A running animation is shifted by currentValue - delta, so a value of 4 with a delta
            // of 10 gives -6; when nothing is running, a new state starts at -delta.
            state = if (state.animating) {
                state.offsetBy(currentValue - delta)
            } else {
                AnimationRunner(
                    converter = ModifierExtensions.floatConverter,
                    initialValue = -delta
                )
            }

            job = scope.launch(block = OnStartCallback(this, null, 6) as suspend CoroutineScope.() -> Unit)
        } finally {
            // Runs even when launching throws, so the snapshot's observer setup is always
            // restored.
            restoreNonObservable(snapshot, nonObservable, readObserver)
        }
    }
}
