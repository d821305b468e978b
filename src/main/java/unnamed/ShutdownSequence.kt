/*
 * Stops a service in fixed phases. It waits for a job, then runs the core-stop, manager-timeout,
 * scope and report steps. On a final stop only, it closes the default interface monitor and waits
 * for network release. Finally it switches to the main dispatcher for the finishing step. Each
 * phase runs only after the previous one returns, so the order of the calls matters.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs the stop phases in order: wait for the job, stop the core, release the
 * network monitor on a final stop, then finish on the main thread.
 */
class ShutdownSequence(
    val job: Job,
    val mode: StopMode,
    val callbacks: ShutdownCallbacks,
    val manager: ShutdownManager,
    val progress: ShutdownProgress,
    val listener: StopListener,
    val coreTimeoutMs: Long,
    val finishTimeoutMs: Long,
    val flags: Int,
    val notify: Boolean,
    val stateStore: ServiceStateStore,
    val onStopped: StopCallback,
    val startTimeMs: Long?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // elapsed is the value returned by joinWithTimeout and is passed to the report step.
        val elapsed: Long = joinWithTimeout(job, JobTimeoutHandler(15, progress))
        Log.i("ShutdownManager", "stop phase=core")
        runPhases(
            StopCoreStep(mode, scope, listener, coreTimeoutMs, progress, null),
            ManagerTimeoutStep(manager, finishTimeoutMs, progress, 1),
            ScopeStep(12, scope, manager),
            ReportStep(progress, flags, notify, mode, elapsed, null)
        )
        if (mode == StopMode.FINAL_STOP) {
            // A failure while closing the monitor is logged and does not stop the later phases.
            try {
                Log.i("ShutdownManager", "stop phase=network_monitor")
                (callbacks as ServiceShutdownCallbacks).service.platformInterfaceImpl.closeDefaultInterfaceMonitor(null)
            } catch (e: Exception) {
                Log.w("ShutdownManager", "Failed to close default interface monitor", e)
            }
        }
        if (mode == StopMode.FINAL_STOP) {
            val connectivityManager = (callbacks as ServiceShutdownCallbacks).service.connectivityManager
            // Waiting for network release happens only on a final stop, after the monitor close
            // has been attempted.
            ShutdownManager.waitForNetworkRelease(manager, connectivityManager, 1500L)
        }
        // withContext suspends until the finishing step completes on the main dispatcher, so
        // invoke returns only after it has run.
        withContext(
            Dispatchers.Main,
            FinishOnMainStep(
                manager, finishTimeoutMs, callbacks, notify, stateStore, mode, onStopped, startTimeMs, listener, null
            )
        )
    }
}
