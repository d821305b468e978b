/*
 * Finishes a proxy-only service shutdown in one of three ways. It snapshots and resets the pending
 * start and stop state under the service's monitor. If a pending start holds a current lease, it
 * hands that start to ProxyRecovery. If a requested stop holds a current lease, it finalizes that
 * stop and stops the service. Otherwise it reports STOPPED, but only while its own lease is still
 * current.
 */
package unnamed

import android.app.Service.STOP_FOREGROUND_REMOVE
import android.util.Log
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.ServiceState
import kotlinx.coroutines.CoroutineScope

/**
 * Finishes proxy-only service cleanup: restarts a pending start, completes a requested stop,
 * or reports the service as stopped.
 */
private class ProxyOnlyCleanupAction(
    private val service: ProxyOnlyService,
    private val recoveryLease: RecoveryIntentLease?,
) {
    suspend fun CoroutineScope.cleanup() {
        // When the supervisor is no longer active, only the job reference is dropped and the
        // stopping flags are left untouched.
        if (!service.cleanupSupervisorJob.isActive) {
            synchronized(service) { service.cleanupJob = null }
            return
        }

        val abortRecoveryLease = synchronized(service) {
            val lease = service.pendingStopRecoveryIntentLease
                ?.takeIf { service.stopSelfRequested && RecoveryLeaseTracker.isCurrent(it) }
            var cfgPath = service.pendingStartConfigPath
            var startLease = service.pendingStartRecoveryIntentLease
            // A pending start is taken only when no stop lease qualifies. In that case the service
            // fields are cleared. Otherwise only the local copies are nulled, and the service's
            // pending start fields stay as they were.
            if (
                lease == null &&
                !cfgPath.isNullOrBlank() &&
                startLease != null &&
                RecoveryLeaseTracker.isCurrent(startLease)
            ) {
                service.pendingStartConfigPath = null
                service.pendingStartRecoveryIntentLease = null
            } else {
                cfgPath = null
                startLease = null
            }
            // These resets happen on every path through the block, so a later stop or cleanup
            // starts from a clean flag state.
            service.stopping = false
            service.stopSelfRequested = false
            service.pendingStopRecoveryIntentLease = null
            service.cleanupJob = null
            Triple(cfgPath, startLease, lease)
        }

        val (startConfigPath, startLease, stopLease) = abortRecoveryLease

        if (startConfigPath != null && startLease != null) {
            try {
                service.stopForeground(STOP_FOREGROUND_REMOVE)
            } catch (ignored: Throwable) {
            }
            ProxyRecovery.startPendingRecovery(startLease, service, startConfigPath)
            return
        }

        if (stopLease != null) {
            val completed = synchronized(service) {
                // A null from clear means the lease was superseded, so nothing is finalized. True
                // keeps the mode for the next issuer, and false resets the mode to NONE.
                val finalizationReady = RecoveryLeaseTracker.clear(stopLease) ?: return@synchronized false
                if (service.pendingRecoveryIntentLease === stopLease) {
                    service.pendingRecoveryIntentLease = null
                }
                try {
                    service.stopForeground(STOP_FOREGROUND_REMOVE)
                } catch (ignored: Throwable) {}
                DebugTrace.setActive(false)
                if (finalizationReady) {
                    VpnStateStore.clearRuntimeState(true)
                    VpnStateStore.clearRecoveryClaim()
                    Log.w("ProxyOnlyService", "Recovery start failed, mode preserved for next issuer")
                } else {
                    VpnStateStore.setMode(VpnStateStore.CoreMode.NONE)
                    // The stop owner is cleared only when PROXY owns it, which leaves another
                    // mode's claim in place.
                    if (VpnStateStore.getStopOwnerMode() == VpnStateStore.CoreMode.PROXY) {
                        VpnStateStore.clearStopOwnerMode()
                    }
                }
                DebugTrace.record("")
                service.notifyRemoteState(ServiceState.STOPPED)
                service.updateTileState()
                service.stopSelf()
                true
            }
            if (!completed) Log.w("ProxyOnlyService", "Proxy shutdown completion ignored for superseded recovery lease")
            return
        }

        // This unlocked check is a fast exit. It is repeated inside the lock because the lease can
        // be superseded before the monitor is acquired.
        if (!RecoveryLeaseTracker.isCurrent(recoveryLease)) {
            Log.w("ProxyOnlyService", "Proxy cleanup ignored for superseded recovery lease")
            return
        }
        synchronized(service) {
            if (!RecoveryLeaseTracker.isCurrent(recoveryLease)) return@synchronized
            try {
                service.stopForeground(STOP_FOREGROUND_REMOVE)
            } catch (ignored: Throwable) {}
            DebugTrace.setActive(false)
            DebugTrace.record("")
            service.notifyRemoteState(ServiceState.STOPPED)
            service.updateTileState()
        }
    }

}
