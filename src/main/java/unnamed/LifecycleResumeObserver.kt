/*
 * Bridges lifecycle events to two suspension gates. ON_CREATE launches a job with this observer as
 * its callback, and ON_START opens the optional resume latch and lifts the pause flag. ON_STOP
 * sets the pause flag, and ON_DESTROY hands off to the pause gate. Each gate's fields are changed
 * only under that gate's own lock.
 */
package unnamed

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LifecycleResumeObserver(
    private val scope: CoroutineScope,
    private val resumeGate: ResumeSignalHolder?,
    private val pauseGate: SuspendablePauseGate,
    private val pendingContinuations: Ref.ObjectRef<*>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: LifecycleEvent,
    ) {
        when (event) {
            LifecycleEvent.ON_CREATE -> {
                // UNDISPATCHED starts the job on the calling thread, so it runs up to its first
                // suspension before onStateChanged returns.
                scope.launch(
                    block = LifecycleObserverJob(
                        pendingContinuations = pendingContinuations,
                        pauseGate = pauseGate,
                        source = source,
                        lifecycleCallback = this@LifecycleResumeObserver,
                    ),
                    start = CoroutineStart.UNDISPATCHED,
                )
            }

            LifecycleEvent.ON_START -> {
                if (resumeGate != null) {
                    val latch = resumeGate.latch
                    synchronized(latch.lock) {
                        // The latch opens once; a later ON_START finds it open and resumes nobody.
                        if (!latch.isOpen) {
                            // Swap in the spare list, then release everything that was waiting.
                            val waiting = latch.awaiters
                            // Swapping lists hands the next waiters an empty list and keeps the
                            // drained list for reuse; clearing it afterwards lets it serve as the
                            // spare again.
                            latch.awaiters = latch.spareAwaiters
                            latch.spareAwaiters = waiting
                            latch.isOpen = true
                            // Every waiter is resumed while latch.lock is still held.
                            for (index in 0 until waiting.size) {
                                waiting[index].resume(Unit)
                            }
                            waiting.clear()
                        }
                    }
                }
                // At most one awaiter is taken, and only when the gate was paused, so ON_START
                // without a prior ON_STOP resumes nothing.
                val pending = synchronized(pauseGate.stateLock) {
                    if (pauseGate.paused) {
                        pauseGate.paused = false
                        pauseGate.takeAwaiterLocked()
                    } else {
                        null
                    }
                }
                // The resume happens after stateLock is released, so the resumed code never runs
                // while holding it.
                pending?.resume(Unit)
            }

            LifecycleEvent.ON_STOP -> {
                synchronized(pauseGate.stateLock) {
                    pauseGate.paused = true
                }
            }

            LifecycleEvent.ON_DESTROY -> pauseGate.onDestroy()
            LifecycleEvent.ON_RESUME,
            LifecycleEvent.ON_PAUSE,
            LifecycleEvent.ON_ANY,
            -> Unit

            else -> ErrorReporter.failUnhandledCase()
        }
    }
}
