/*
 * Watches a stop job and, after 12 seconds without completion, either force-stops the service or
 * recovers it into a running but blocked state; a generation counter fences the recovery. It also
 * runs a node animation, keeping its flags and pending requests consistent on success or
 * cancellation.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.ipc.DataPlaneController
import com.brivetia.ralsavo.ipc.DataPlaneStatus
import com.brivetia.ralsavo.service.ServiceState
import com.brivetia.ralsavo.service.RalsaVoService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.job
import kotlinx.coroutines.withTimeout

internal suspend fun CoroutineScope.runTargetAnimation(
    node: AnimationNode,
    animationState: AnimationValue,
    config: AnimationConfig,
    startTime: Long
) {
    var cancellation: CancellationException? = null
    val animationJob = coroutineContext.job
    try {
        node.isAnimating = true
        node.runner.execute(RunPriority.Default) {
            runAnimation(animationState, node, config, startTime, animationJob)
        }
        // Waiters resume only when execute returns normally; on cancellation they are cancelled in
        // finally instead.
        node.requests.resumeAll()
    } catch (e: CancellationException) {
        // The cause is kept for finally, then rethrown so cancellation still propagates.
        cancellation = e
        throw e
    } finally {
        node.isAnimating = false
        // Pending requests are cancelled with the cause, or with null when the run ended normally.
        node.requests.cancelAll(cancellation)
        node.isTracking = false
    }
}

internal suspend fun runShutdownWatchdog(
    kind: StopKind,
    callbacks: ServiceCallbacks,
    lifecycle: ServiceLifecycle,
    generation: Long,
    watched: Job
) {
    try {
        // Only the timeout is caught; if the job finishes within 12000 ms nothing else happens.
        withTimeout(12000L) { watched.join() }
    } catch (e: TimeoutCancellationException) {
        Log.e("ShutdownManager", "Stop watchdog fired kind=$kind after 12000ms")
        // A final stop is never recovered: the service is force-stopped and the fence is left
        // untouched.
        val terminal = kind == StopKind.FINAL_STOP
        if (terminal) {
            ServiceRestartPolicy.forceStop((callbacks as RalsaVoServiceHost).service, "shutdown_timeout")
            return
        }
        // Only the caller that still owns this generation performs the recovery.
        if (lifecycle.cleanupFenceGeneration.compareAndSet(generation, generation + 1)) {
            val service = (callbacks as RalsaVoServiceHost).service
            android.util.Log.e(RalsaVoService.TAG, "Recovery timeout kind=$kind reason=shutdown_timeout; TUN retained")
            synchronized(service) {
                service.isStopping = false
                service.isStopSelfRequested = false
                service.hardStopRecoveryIntentLease = null
                service.cleanupJob = null
                service.coreManager.resetStopState()
            }
            ProxyUtils.setServiceEnabled(false)
            ProxyUtils.reportError("VPN recovery failed; traffic remains blocked")
            val status = RalsaVoRuntimeState.errorFlow.value ?: ""
            val current = DataPlaneController.currentSnapshot()
            // State stays RUNNING while the data plane becomes FAILED_BLOCKED with the core's
            // current connection generation; fields one, four and five are kept and the three
            // flags are cleared.
            DataPlaneController.updateState(
                ServiceState.RUNNING,
                errorMessage = status,
                dataPlane = current.copy(
                    current.component1(),
                    DataPlaneStatus.FAILED_BLOCKED,
                    service.coreManager.connectionGeneration(),
                    current.component4(),
                    current.component5(),
                    false,
                    false,
                    false,
                    failureReason = "shutdown_timeout"
                )
            )
            ServiceController.refreshNotification(service, true)
            ServiceController.publishState(service)
        }
    }
}
