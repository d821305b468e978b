/*
 * Runs a shutdown sequence, passing through the captured job, configuration objects, start and end
 * times, retry count, enabled flag, request and optional timeout unchanged.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

class DeferredContextWork(
    private val job: Job,
    private val profileConfig: ShutdownStage,
    private val bindingConfig: ServiceCallbacks,
    private val kernelConfig: ShutdownController,
    private val vpnSettings: CommandManagerUtils,
    private val appConfig: CoreManager,
    private val startTime: Long,
    private val endTime: Long,
    private val retryCount: Int,
    private val enabled: Boolean,
    private val request: ErrorReporter2,
    private val dispatcherOptions: DispatcherRef,
    private val timeoutMillis: Long?
) {
    suspend fun invoke() {
        // NonCancellable lets the sequence run to the end even if the calling coroutine is already
        // cancelled, so the shutdown work is not cut short.
        withContext(NonCancellable) {
            ShutdownSequence(job, profileConfig, bindingConfig, kernelConfig, vpnSettings, appConfig, startTime, endTime, retryCount, enabled, request, dispatcherOptions, timeoutMillis).execute()
        }
    }
}
