/*
 * Coroutine body that waits the configured timeout, then runs the shutdown callback, dispatches 0
 * to the handle when one exists, marks the service shut down and cancels and clears its jobs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedShutdown(
    private val service: CallbackHolder
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeout = service.readCompositionLocal(ConfigKeys.timeout)
        delay(timeout.durationMillis())

        service.onShutdown?.invoke()

        if (service.hasHandle) {
            service.readCompositionLocal(ConfigKeys.handle).also {
                 (it as Dispatcher).dispatch(0)
            }
        }

        service.isShutDown = true

        service.shutdownJob?.cancel()
        service.shutdownJob = null
        service.scheduledJob = null
    }
}
