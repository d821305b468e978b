/*
 * Serves as the resource-recovery callback for a RalsaVoService and decides whether the VPN is
 * restarted, recycled or stopped when resources run out. isRecoveryAllowed, handleProcessReclaim,
 * performRecoveryRestart and onBudgetExhausted all apply the same gate: not manually stopped, core
 * mode VPN, and the VPN active for this service. Both restart paths first resolve a config path,
 * taking the stored profile file and falling back to running_config.json. They stop through
 * onBudgetExhausted, or return false, when neither file exists. The service object's monitor
 * serialises these decisions, and the shared state lives in RalsaVoRuntimeState and VpnStateStore.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.brivetia.ralsavo.ipc.DataPlaneController;
import com.brivetia.ralsavo.ipc.VpnLockdownStatus;
import com.brivetia.ralsavo.ipc.VpnStateStore;
import com.brivetia.ralsavo.service.RalsaVoService;

import java.io.File;

public final class ResourceRecoveryHandler implements ResourceRecoveryCallback {
    public final RalsaVoService service;

    public ResourceRecoveryHandler(RalsaVoService service) {
        this.service = service;
    }

    @Override
    public final boolean isRecoveryAllowed() {
        RalsaVoService service = this.service;
        // Tested without the service lock, so the answer can be stale by the time it is acted on;
        // the other methods repeat this test while holding the lock.
        return !VpnStateStore.INSTANCE.isManuallyStopped() &&
               VpnStateStore.INSTANCE.getMode() == VpnStateStore.CoreMode.VPN &&
               ServiceState2.isVpnActive(service);
    }

    @Override
    public final void handleProcessReclaim(String trigger) {
        RalsaVoService service = this.service;
        // Holding the service monitor makes the gate test and the restart decision one step.
        // onBudgetExhausted, called below, locks the same monitor again, which Java allows because
        // monitors are reentrant.
        synchronized (service) {
            if (VpnStateStore.INSTANCE.isManuallyStopped() ||
                VpnStateStore.INSTANCE.getMode() != VpnStateStore.CoreMode.VPN ||
                !ServiceState2.isVpnActive(service)) {
                return;
            }
            // Without lockdown enabled the process is not recycled, and the trigger becomes a
            // budget-exhausted stop instead. For example, trigger "oom" gives the reason
            // "process_reclaim_blocked_without_lockdown:oom".
            if (DataPlaneController.current().getLockdownStatus() != VpnLockdownStatus.ENABLED) {
                String reason = "process_reclaim_blocked_without_lockdown:".concat(trigger);
                onBudgetExhausted(reason);
                boolean running = RalsaVoRuntimeState.running;
                boolean coreActive = service.getCoreManager$app().isActive();
                // The data-plane update is dispatched only when the runtime flag or the core
                // manager reports the core as inactive.
                if (!running || !coreActive) {
                    DataPlaneController.dispatch(new DataPlaneUpdate(17));
                }
                return;
            }

            // Prefer the stored config path, fall back to the running config file
            String profileName = RalsaVoRuntimeState.profileName;
            String activeConfigPath = null;
            // profileName is treated as a file path and kept only if it names an existing regular
            // file. Null, a missing path or a directory all fall back to running_config.json in
            // the app's files directory.
            File profileFile = profileName != null ? new File(profileName) : null;
            if (profileFile == null || !profileFile.isFile()) {
                profileFile = null;
            }
            String currentConfigPath = profileFile != null ? profileName : null;
            if (currentConfigPath == null) {
                File runningConfigFile = new File(service.getFilesDir(), "running_config.json");
                if (!runningConfigFile.isFile()) {
                    runningConfigFile = null;
                }
                if (runningConfigFile != null) {
                    activeConfigPath = runningConfigFile.getAbsolutePath();
                }
                // With neither file present there is nothing to restart from, so the stop path
                // runs with a "missing_config:" reason and the app is not restarted.
                if (activeConfigPath == null) {
                    onBudgetExhausted("missing_config:".concat(trigger));
                    return;
                }
                currentConfigPath = activeConfigPath;
            }
            AppLog.sink.getCurrent().log("ERROR recovery resource_exhausted recycle_process=".concat(trigger), false);
            // The intent targets RalsaVoService with ACTION_START, the resolved path and the
            // recovery flag set to true. It is handed to ComposeHelpers2.restartApp while the lock
            // is still held.
            Intent intent = new Intent(service, RalsaVoService.class);
            intent.setAction(RalsaVoService.ACTION_START);
            intent.putExtra(RalsaVoService.EXTRA_CONFIG_PATH, currentConfigPath);
            intent.putExtra(RalsaVoService.EXTRA_RECOVERY, true);
            ComposeHelpers2.restartApp(service, intent);
        }
    }

    @Override
    public final ConnectionAttributionSnapshot getCommandState() {
        // The snapshot is taken while holding the attribution store's own monitor, not the
        // service's.
        ConstraintEntryStore attributionStoreHolder = this.service.getCommandManager$app().attributionStore;
        synchronized (attributionStoreHolder) {
            return attributionStoreHolder.snapshot();
        }
    }

    @Override
    public final void clearRecoveryError() {
        RalsaVoService service = this.service;
        synchronized (service) {
            // Nothing happens unless CsvConstants.charCache returns true for the current error
            // value. In that case the reported error is cleared, and the stored last error is
            // nulled only if the same check holds for it. Then the service and its tile are both
            // asked to stop.
            if (((Boolean) CsvConstants.charCache.invoke(RalsaVoRuntimeState.errorFlow.getValue())).booleanValue()) {
                ProxyUtils.reportError(null);
                if (((Boolean) CsvConstants.charCache.invoke(VpnStateStore.INSTANCE.getLastError())).booleanValue()) {
                    VpnStateStore.INSTANCE.setLastError(null);
                }
                ServiceController.stopService(service, true);
                TileController.requestStop(service, true);
            }
        }
    }

    @Override
    public final boolean performRecoveryRestart(long budgetOwnerId, String trigger) {
        RalsaVoService service = this.service;
        // A caller whose budget owner id no longer matches the service's current guard owner gets
        // false before any work is done.
        if (!ResourceGuardOwners.matches(budgetOwnerId, service.getResourceGuardOwnerId$app())) {
            return false;
        }
        // Resolves the path exactly as handleProcessReclaim does, except that a missing config
        // returns false without reporting or stopping.
        String profileName = RalsaVoRuntimeState.profileName;
        String activeConfigPath = null;
        File profileFile = profileName != null ? new File(profileName) : null;
        if (profileFile == null || !profileFile.isFile()) {
            profileFile = null;
        }
        String currentConfigPath = profileFile != null ? profileName : null;
        if (currentConfigPath == null) {
            File runningConfigFile = new File(service.getFilesDir(), "running_config.json");
            if (!runningConfigFile.isFile()) {
                runningConfigFile = null;
            }
            if (runningConfigFile != null) {
                activeConfigPath = runningConfigFile.getAbsolutePath();
            }
            if (activeConfigPath == null) {
                return false;
            }
            currentConfigPath = activeConfigPath;
        }
        AppLog.sink.getCurrent().log("WARN recovery resource_exhausted restart=".concat(trigger), false);
        ErrorReporter2 intentLease = null;
        // The token is acquired only while the gate holds under the lock. It is recorded as the
        // pending recovery lease so the later check can tell whether it has since been replaced.
        synchronized (service) {
            if (!VpnStateStore.INSTANCE.isManuallyStopped() &&
                VpnStateStore.INSTANCE.getMode() == VpnStateStore.CoreMode.VPN &&
                ServiceState2.isVpnActive(service)) {
                ErrorReporter2 acquireLease = RalsaVoRuntimeState.INSTANCE.acquireToken(budgetOwnerId, service.getResourceGuardOwnerId$app());
                if (acquireLease != null) {
                    service.setPendingRecoveryIntentLease$app(acquireLease);
                    intentLease = acquireLease;
                }
            }
        }
        if (intentLease == null) {
            return false;
        }
        // The owner id is checked again after the lock is released. If it changed in the meantime,
        // the acquired lease goes to ServiceState2.releaseLease and false is returned.
        if (!ResourceGuardOwners.matches(budgetOwnerId, this.service.getResourceGuardOwnerId$app())) {
            ServiceState2.releaseLease(this.service, intentLease);
            return false;
        }
        RalsaVoService target = this.service;
        // prepareLease runs outside the lock, and only for a lease with no owner.
        if (intentLease.owner == null) {
            ServiceState2.prepareLease(target);
        }
        // The decision has three values: null means the lease was superseded or the gate failed,
        // true means start now, and false means the restart was queued.
        Boolean decision = null;
        synchronized (target) {
            // The lease must still be the pending one and the current token. A lease with an owner
            // must also match the current owner id and pass the manual-stop and mode checks, but
            // isVpnActive is not rechecked here.
            if (target.getPendingRecoveryIntentLease$app() == intentLease &&
                RalsaVoRuntimeState.INSTANCE.isCurrentToken(intentLease) &&
                (intentLease.owner == null ||
                 intentLease.ownerId == target.getResourceGuardOwnerId$app() &&
                 !VpnStateStore.INSTANCE.isManuallyStopped() &&
                 VpnStateStore.INSTANCE.getMode() == VpnStateStore.CoreMode.VPN)) {
                // While the core is running, connecting or stopping, the restart is parked. The
                // path and lease are stored as the pending start, the stop-self and hard-stop
                // state are cleared, and profileName is set to the same path.
                if (RalsaVoRuntimeState.running ||
                    RalsaVoRuntimeState.connecting ||
                    target.isStopping$app()) {
                    target.setPendingStartConfigPath$app(currentConfigPath);
                    target.setPendingStartRecoveryIntentLease$app(intentLease);
                    target.setStopSelfRequested$app(false);
                    target.setHardStopRecoveryIntentLease$app(null);
                    RalsaVoRuntimeState.profileName = currentConfigPath;
                    decision = false;
                } else {
                    decision = true;
                }
            }
        }
        // The start and queue calls are made after leaving the lock. Both return true, while a
        // null decision returns false.
        if (decision != null) {
            if (decision.booleanValue()) {
                Log.i(RalsaVoService.TAG, "performFullRestart: VPN inactive, starting directly");
                ServiceController.startDirectly(target, currentConfigPath, intentLease);
                return true;
            }
            Log.i(RalsaVoService.TAG, "performFullRestart: queued restart after unified cleanup");
            ServiceController.queueRestart(target, false, intentLease, 10);
            return true;
        }
        return false;
    }

    @Override
    public final void onBudgetExhausted(String trigger) {
        RalsaVoService service = this.service;
        synchronized (service) {
            // Outside the gate nothing is reported or stopped, so a manual stop, a non-VPN mode or
            // an inactive VPN swallows the exhaustion.
            if (VpnStateStore.INSTANCE.isManuallyStopped() ||
                VpnStateStore.INSTANCE.getMode() != VpnStateStore.CoreMode.VPN ||
                !ServiceState2.isVpnActive(service)) {
                return;
            }

            // The prefixed reason is reported and logged at ERROR before the service and its tile
            // are asked to stop.
            String reason = "Resource recovery budget exhausted: ".concat(trigger);
            ProxyUtils.reportError(reason);
            AppLog.sink.getCurrent().log("ERROR recovery resource_exhausted ".concat(reason), false);
            ServiceController.stopService(service, true);
            TileController.requestStop(service, true);
        }
    }
}
