/*
 * Ties a coroutine scope to a lifecycle: the context is cancelled at once if the lifecycle is
 * already destroyed. On any later state change at or below destroyed, the observer removes itself
 * through onExit and cancels the context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Coroutine scope that is cancelled once its lifecycle is destroyed. */
class LifecycleBoundScope(
    @JvmField val lifecycle: LifecycleHandler,
    @JvmField val context: CoroutineContext
) : LifecycleStateObserver, CoroutineScope {

    init {
        if ((lifecycle as ObservedLifecycle).state == LifecycleState2.DESTROYED) {
            context.cancel()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = context

    override fun onStateChanged(source: LifecycleSource, event: LifecycleEvent) {
        val lifecycle = this.lifecycle
        if ((lifecycle as ObservedLifecycle).state.compareTo(LifecycleState2.DESTROYED) <= 0) {
            lifecycle.onExit(this)
            context.cancel()
        }
    }
}
