/*
 * Supplies the resource recovery callbacks for the proxy-only service: it reports and clears
 * recovery errors and restarts the core when its budget runs out. Each action first rechecks,
 * while holding the service's monitor, that the service was not stopped manually, is in proxy mode
 * and is running. tryRecoverWithLease restarts in the service scope under a lease tied to a budget
 * generation and an owner id. restartService instead relaunches the service through a start
 * intent.
 */
package unnamed

import android.content.Intent
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import java.io.File
import kotlinx.coroutines.launch

class ProxyRecoveryGuard(
    private val service: ProxyOnlyService
) : ResourceRecoveryCallback {
    override fun isRecoveryAllowed(): Boolean {
        return !VpnStateStore.isManuallyStopped &&
            VpnStateStore.getMode() == VpnStateStore.CoreMode.PROXY &&
            ProxyErrorHandler.isRunning(service)
    }

    override fun getStormState(): ConnectionStormSnapshot? {
        val guard = service.connectionStormGuard
        // The guard's monitor is held during the read so the snapshot is consistent.
        return synchronized(guard) {
            guard.snapshot()
        }
    }

    override fun reportBudgetExhausted(scope: String) {
        synchronized(service) {
            if (
                VpnStateStore.isManuallyStopped ||
                VpnStateStore.getMode() != VpnStateStore.CoreMode.PROXY ||
                !ProxyErrorHandler.isRunning(service)
            ) {
                return
            }

            val message = "Resource recovery budget exhausted: $scope"
            ProxyOnlyService.setLastError(message)
            AppLog.getInstance().log("ERROR recovery resource_exhausted $message", false)
            service.requestNotificationUpdate(true)
            service.notifyRemoteState()
        }
    }

    override fun clearLastError() {
        synchronized(service) {
            val isResourceRecoveryError = RecoveryErrors.isResourceRecoveryError
            // Only resource recovery errors are cleared, so other errors stay visible.
            // VpnStateStore's copy is cleared only if it is one too.
            if (!isResourceRecoveryError(ProxyOnlyService.lastErrorFlow.value)) return
            ProxyOnlyService.setLastError(null)
            if (isResourceRecoveryError(VpnStateStore.lastError)) {
                VpnStateStore.lastError = null
            }
            service.requestNotificationUpdate(true)
            service.notifyRemoteState()
        }
    }

    override fun tryRecoverWithLease(budgetGeneration: Long, scope: String): Boolean {
        // A generation that does not match the current owner id ends the attempt with false before
        // anything is touched.
        if (!RalsaVoRuntimeState.matchesOwner(budgetGeneration, service.resourceGuardOwnerId)) return false

        // The current config path counts only if that file exists. Otherwise running_config.json
        // in filesDir is tried, and with neither file there is nothing to restart from.
        val recoveryConfigPath = service.currentConfigPath?.takeIf { File(it).isFile }
            ?: File(service.filesDir, "running_config.json")
                .takeIf { it.isFile }
                ?.absolutePath
            ?: return false

        AppLog.getInstance().log("WARN recovery resource_exhausted restart=$scope", false)

        // The generation is read before the lease is taken, so a cancellation during acquisition
        // is caught by the recheck below.
        val restartGeneration = service.resourceGuardCancellationGeneration.get()
        val recoveryLease = synchronized(service) {
            if (
                VpnStateStore.isManuallyStopped ||
                VpnStateStore.getMode() != VpnStateStore.CoreMode.PROXY ||
                !ProxyErrorHandler.isRunning(service)
            ) {
                return@synchronized null
            }
            // A granted token is also stored as the service's pending lease. If no token is
            // granted, the method returns false.
            RecoveryLeaseRegistry.acquireToken(budgetGeneration, service.resourceGuardOwnerId)?.also {
                service.pendingRecoveryIntentLease = it
            }
        } ?: return false

        // The lease is dropped again if a cancellation or owner change happened meanwhile.
        if (service.resourceGuardCancellationGeneration.get() != restartGeneration ||
            !RalsaVoRuntimeState.matchesOwner(budgetGeneration, service.resourceGuardOwnerId)
        ) {
            ProxyErrorHandler.releaseLease(service, recoveryLease)
            return false
        }

        // The restart runs asynchronously, so returning true means a restart was launched, not
        // that it succeeded.
        service.serviceScope.launch {
            ProxyErrorHandler.restartProxyCuration(
                service = service,
                budgetGeneration = budgetGeneration,
                restartGeneration = restartGeneration,
                token = recoveryLease,
                recoveryConfigPath = recoveryConfigPath
            )
        }
        return true
    }

    override fun restartService(scope: String) {
        synchronized(service) {
            if (
                VpnStateStore.isManuallyStopped ||
                VpnStateStore.getMode() != VpnStateStore.CoreMode.PROXY ||
                !ProxyErrorHandler.isRunning(service)
            ) {
                return
            }

            val recoveryConfigPath = service.currentConfigPath?.takeIf { File(it).isFile }
                ?: File(service.filesDir, "running_config.json")
                    .takeIf { it.isFile }
                    ?.absolutePath
                ?: run {
                    reportBudgetExhausted("missing_config:$scope")
                    return
                }

            AppLog.getInstance().log("ERROR recovery resource_exhausted recycle_process=$scope", false)

            ServiceLauncher.startService(
                service,
                Intent(service, ProxyOnlyService::class.java).apply {
                    action = "com.brivetia.ralsavo.START"
                    putExtra("config_path", recoveryConfigPath)
                    putExtra(RalsaVoService.EXTRA_RECOVERY, true)
                }
            )
        }
    }
}
