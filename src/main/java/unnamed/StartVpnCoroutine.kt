/*
 * Runs one VPN startup attempt on the IO dispatcher and then acts on the outcome it reports. A
 * failure is reported only while the request is still active. After that, either a pending restart
 * of a running core is torn down and published as a blocked data plane, or a retry with the limit
 * on is scheduled. A held resource releases the lease and stops the service when the guard allows
 * it, and a retry request schedules a retry with the limit off. Every path then clears the job
 * reference, drops a stuck STARTING state to STOPPED and calls finishStop.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.ipc.DataPlaneController
import com.brivetia.ralsavo.ipc.DataPlaneStatus
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.ServiceState
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RalsaVoService.startVpnCoroutine(
    profileName: String,
    stopFirst: Boolean,
    timeoutMs: Long,
    request: ErrorReporter2
) {
    // The startup task runs off the main thread and returns which of the five outcomes it reached.
    val kind: StartupTaskKind = withContext(
        Dispatchers.IO,
        StartupTask(
            startupManager,
            startupCallbacks,
            coreManager,
            timeoutMs,
            request,
            profileName,
            stopFirst
        )
    )
    when (kind) {
        is FailedWithException -> {
            val error = kind.error
            // The active-request check and the error reporting happen under the service's lock, so
            // no other code locking the service runs between them.
            synchronized(this) {
                // Only report the failure while this request is still the active one
                if (RalsaVoRuntimeState.isActiveRequest(request)) {
                    val callbacks = startupCallbacks as ServiceStartupCallbacks
                    Log.e(RalsaVoService.TAG, error)
                    ServiceStatus.reportError(error)
                    VpnStateStore.setLastError(error)
                    val callbackService = callbacks.service
                    callbackService.notificationManager.setErrorState(true)
                    val notifications = callbackService.notificationManager
                    notifications.systemNotificationManager().cancel(notifications.notificationId)
                }
            }
            // The lease is released whether or not the error was reported, so a failed request
            // never keeps it.
            ProbeBatch.releaseLease(
                owner = resourceGuardOwnerId,
                token = request.resourceId
            )
            
            // A pending restart while the core still runs means the rebuild itself failed, so the
            // core is shut down instead of retried.
            if (coreManager.restartPending.get() && coreManager.isRunning()) {
                synchronized(coreManager.lock) {
                    coreManager.restartPending.set(false)
                }
                coreManager.killProcessesAndReset(null)
                commandManager.stop()
                ServiceStatus.setServiceEnabled(false)
                ServiceStatus.setRetryEnabled(false)
                // The state stays RUNNING, but readiness is marked blocked with every ready flag
                // false, so consumers see why traffic is not flowing.
                DataPlaneController.publish(
                    state = ServiceState.RUNNING,
                    lastError = error,
                    readiness = DataPlaneController.currentReadiness()
                        .copy(
                            status = DataPlaneStatus.FAILED_BLOCKED,
                            blocked = true,
                            tunReady = false,
                            dnsReady = false,
                            proxyReady = false,
                            reason = "tun_rebuild_failed"
                        )
                )
                notificationManager.isForeground = false
                markPendingRestart(true)
                finishStop()
            } else {
                // Any other failure retries with the limit on, at attempt 10.
                retryStart(limit = true, request = request, retryAttempt = 10)
            }
        }
        is StartupResourceHeld -> {
            ProbeBatch.releaseLease(
                owner = resourceGuardOwnerId,
                token = request.resourceId
            )
            // The service stops only when the guard accepts this request.
            if (guard(request, FlowMapper(13, this, kind))) {
                stopSelf()
            }
        }
        is StartupRetryRequested -> {
            retryStart(limit = false, request = request, retryAttempt = 10)
        }
        is StartupSuccessful -> {}
        is StartupSkipped -> {}
    }

    startVpnJob = null
    // A start that ended with no running core and no stop in progress would otherwise stay in
    // STARTING.
    if (!RalsaVoRuntimeState.isRunning && !isStopping && serviceState == ServiceState.STARTING) {
        transitionTo(ServiceState.STOPPED)
    }
    finishStop()
}
