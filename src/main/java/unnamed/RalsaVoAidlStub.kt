/*
 * Exposes a VPN service's runtime to other processes through a hand-written Binder stub.
 * onTransact decodes each numbered transaction, calls the matching method and writes the reply in
 * the AIDL layout: a no-exception marker, then the result. Nearly all state lives in RalsaVoIpcHub
 * and RalsaVoRuntimeState rather than in the stub, which keeps only its owning RalsaVoIpcService.
 * getRuntimeState copies one snapshot into Bundles. hotReload and protectFd forward to the running
 * service instance. startProbe and registerCallback finish their work asynchronously and deliver
 * results through the hub.
 */
package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoIpcService
import com.brivetia.ralsavo.service.ServiceState
import kotlinx.coroutines.launch

class RalsaVoAidlStub(val service: RalsaVoIpcService) : Binder(), IRalsaVoService {
    init {
        // Registering under DESCRIPTOR lets queryLocalInterface with that descriptor return this
        // object directly, so callers in the same process skip parceling.
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    /**
     * All values come from a single snapshot taken once, so generation, state and readiness fields
     * are consistent with each other. Enum fields such as status, owner_status and lockdown_status
     * are written as names, not ordinals, so clients compare strings. The readiness values go into
     * a nested Bundle under the "readiness" key.
     */
    override fun getRuntimeState(): Bundle {
        val snapshot = RalsaVoIpcHub.currentSnapshot()
        val bundle = Bundle()
        bundle.putLong("generation", snapshot.generation)
        bundle.putInt("state", snapshot.stateOrdinal)
        bundle.putString("active_label", snapshot.activeLabel)
        bundle.putString("last_error", snapshot.lastError)
        bundle.putBoolean("manually_stopped", snapshot.manuallyStopped)

        val readiness = snapshot.readiness
        val readinessBundle = Bundle()
        readinessBundle.putInt("schema_version", readiness.schemaVersion)
        readinessBundle.putString("status", readiness.status.name)
        readinessBundle.putBoolean("tun_established", readiness.tunEstablished)
        readinessBundle.putBoolean("system_vpn_transport", readiness.systemVpnTransport)
        readinessBundle.putString("owner_status", readiness.systemVpnOwnerStatus.name)
        readinessBundle.putBoolean("core_ready", readiness.coreReady)
        readinessBundle.putBoolean("selector_ready", readiness.selectorReady)
        readinessBundle.putBoolean("recovery_active", readiness.recoveryActive)
        readinessBundle.putString("routing_scope", readiness.routingScope)
        readinessBundle.putString("lockdown_status", readiness.lockdownStatus.name)
        readinessBundle.putBoolean("foreign_vpn_detected", readiness.foreignVpnDetected)
        readinessBundle.putBoolean("owned_vpn_lost", readiness.ownedVpnNetworkLost)
        readinessBundle.putLong("owned_vpn_network", readiness.ownedVpnNetworkHandle)
        readinessBundle.putLong("observed_vpn_network", readiness.observedVpnNetworkHandle)
        readinessBundle.putInt("root_pid", readiness.rootPid)
        readinessBundle.putInt("root_fd_count", readiness.rootFdCount)
        readinessBundle.putString("root_runtime_session", readiness.rootRuntimeSessionId)
        readinessBundle.putLong("root_rule_revision", readiness.rootRuleRevision)
        readinessBundle.putLong("root_routing_generation", readiness.rootRoutingGeneration)
        readinessBundle.putString("root_config_sha256", readiness.rootConfigSha256)
        readinessBundle.putString("root_sidecar_sha256", readiness.rootSidecarSha256)
        readinessBundle.putString("root_static_plan_sha256", readiness.rootStaticPlanSha256)
        readinessBundle.putString("root_app_routing_sha256", readiness.rootAppRoutingSha256)
        readinessBundle.putString("root_resolved_plan_sha256", readiness.rootResolvedPlanSha256)
        readinessBundle.putBoolean("root_watchdog_ready", readiness.rootWatchdogReady)
        readinessBundle.putBoolean("root_rules_installed", readiness.rootRulesInstalled)
        readinessBundle.putString("reason", readiness.lastReadinessReason)
        readinessBundle.putLong("updated_at_elapsed_ms", readiness.updatedAtElapsedMs)
        readinessBundle.putString("service_instance_id", readiness.serviceInstanceId)
        readinessBundle.putLong("vpn_session_id", readiness.vpnSessionId)
        bundle.putBundle("readiness", readinessBundle)
        return bundle
    }

    /**
     * Returns 0 on success, 1 when the VPN is not RUNNING or no service instance exists, 2 when
     * the reload call returns false, and 3 for a null or empty config or a thrown exception. For
     * example, a call made while the state is not RUNNING returns 1 and records "vpn_not_running"
     * with elapsed 0, without touching the service. An empty config returns 3 before any log or
     * metric is written.
     */
    override fun hotReload(configContent: String?): Int {
        if (configContent.isNullOrEmpty()) return 3

        RalsaVoIpcHub.log("[HotReload] IPC request received")

        val vpnState = RalsaVoIpcHub.stateStore.stateOrdinal
        if (vpnState != ServiceState.RUNNING.ordinal) {
            Log.w(TAG, "[HotReload] VPN not running, state=$vpnState")
            MetricsRegistry.recordIpcOperation(0L, "hot_reload", "vpn_not_running")
            return 1
        }

        val ralsavoService = RalsaVoRuntimeState.serviceRef
        if (ralsavoService == null) {
            Log.e(TAG, "[HotReload] RalsaVoService instance is null")
            MetricsRegistry.recordIpcOperation(0L, "hot_reload", "service_missing")
            return 1
        }

        // Elapsed time covers only the synchronous reload call, so the checks above are not
        // counted in the metric.
        val startTime = SystemClock.elapsedRealtime()
        try {
            val success = ralsavoService.performHotReloadSync(configContent)
            val elapsed = SystemClock.elapsedRealtime() - startTime
            return if (success) {
                RalsaVoIpcHub.log("[HotReload] Success")
                MetricsRegistry.recordIpcOperation(elapsed, "hot_reload", "success")
                0
            } else {
                Log.e(TAG, "[HotReload] Kernel returned false")
                MetricsRegistry.recordIpcOperation(elapsed, "hot_reload", "kernel_error")
                2
            }
        } catch (e: Exception) {
            val elapsed = SystemClock.elapsedRealtime() - startTime
            Log.e(TAG, "[HotReload] Exception: ${e.message}", e)
            MetricsRegistry.recordIpcOperation(elapsed, "hot_reload", "exception")
            return 3
        }
    }

    /**
     * After registering, the current state is posted to the main handler, so a new callback gets
     * the present state on the main thread without waiting for the next change. A null callback is
     * ignored.
     */
    override fun registerCallback(callback: IVpnStateCallback?) {
        if (callback == null) return
        RalsaVoIpcHub.callbacks.register(callback)
        RalsaVoIpcHub.mainHandler.post { RalsaVoIpcHub.sendStateTo(callback) }
    }

    override fun unregisterCallback(callback: IVpnStateCallback?) {
        if (callback == null) return
        RalsaVoIpcHub.callbacks.unregister(callback)
    }

    /**
     * The hub flag is always set first. The power manager is updated only on a real transition. A
     * foreground call when the manager already believes it is in the foreground is only logged. A
     * repeated background call leaves backgroundSince untouched.
     */
    override fun setAppForeground(isForeground: Boolean) {
        RalsaVoIpcHub.isAppForeground.set(isForeground)
        val currentState = RalsaVoIpcHub.stateNames.getOrNull(RalsaVoIpcHub.stateStore.stateOrdinal) ?: "UNKNOWN"
        RalsaVoIpcHub.log("onAppLifecycle: isForeground=$isForeground, vpnState=$currentState")

        if (isForeground) {
            val powerManager = RalsaVoIpcHub.backgroundPowerManager
            if (powerManager != null) {
                if (!powerManager.isAppInBackground) {
                    powerManager.log("[IPC] App foreground ignored: state mismatch (isAppInBackground=false)")
                } else {
                    val now = SystemClock.elapsedRealtime()
                    // If backgroundSince is unset (0), the duration is 0. With backgroundSince
                    // 10_000 and now 70_000, the log reports 60s.
                    val backgroundDuration =
                        if (powerManager.backgroundSince > 0L) now - powerManager.backgroundSince else 0L
                    powerManager.isAppInBackground = false
                    powerManager.log("[IPC] App returned to foreground after ${backgroundDuration / 1000L}s")
                    powerManager.backgroundSince = 0L
                    powerManager.refreshState()
                }
            }
        } else {
            RalsaVoIpcHub.lastForegroundToggleElapsed.set(SystemClock.elapsedRealtime())
            val powerManager = RalsaVoIpcHub.backgroundPowerManager
            if (powerManager != null && !powerManager.isAppInBackground) {
                powerManager.isAppInBackground = true
                powerManager.backgroundSince = SystemClock.elapsedRealtime()
                Log.i("BackgroundPowerManager", "[IPC] App entered background at ${powerManager.backgroundSince}")
                powerManager.refreshState()
            }
        }

        // Entering the foreground schedules a root prewarm. Entering the background flushes
        // subscription metrics in the service's coroutine scope, so this binder thread does not
        // block.
        if (isForeground) {
            service.scheduleRootPrewarm()
        } else {
            service.serviceScope.launch { SubscriptionMetrics.flush() }
        }
    }

    /**
     * The result always arrives through reportProbeResult with the same requestId. It is -1 for a
     * blank config or URL, a missing service, or a failed test; otherwise it is the measured
     * latency from the probe job.
     */
    override fun startProbe(
        requestId: Long,
        configContent: String?,
        testUrl: String?,
        timeoutMs: Int,
    ) {
        if (configContent.isNullOrBlank() || testUrl.isNullOrBlank()) {
            RalsaVoIpcHub.reportProbeResult(-1, requestId)
            return
        }

        val ref = RalsaVoIpcHub.serviceRef
        val targetService = ref?.get()
        if (targetService == null) {
            RalsaVoIpcHub.reportProbeResult(-1, requestId)
            return
        }

        // Any earlier job still running under the same requestId is cancelled before the new one
        // is stored.
        RalsaVoIpcHub.activeProbeJobs.remove(requestId)?.cancel()
        val testJob = RalsaVoIpcHub.probeScope.launch {
            val latency = try {
                KernelHttpClient.testStandaloneProxyDelay(
                    testUrl = testUrl,
                    context = targetService,
                )
            } catch (_: Exception) {
                -1
            }
            RalsaVoIpcHub.reportProbeResult(latency, requestId)
        }
        RalsaVoIpcHub.activeProbeJobs[requestId] = testJob
        // The map entry is removed once the job ends, whether it completed or was cancelled.
        testJob.invokeOnCompletion { RalsaVoIpcHub.activeProbeJobs.remove(requestId, testJob) }
    }

    /**
     * use closes the received descriptor after protect returns. The result is false for a null
     * descriptor or when no service instance is available.
     */
    override fun protectFd(fdHandle: ParcelFileDescriptor?): Boolean {
        if (fdHandle == null) return false
        return fdHandle.use {
            val vpnService = RalsaVoRuntimeState.serviceRef
            (vpnService?.protect(it.fd) ?: false)
        }
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Only codes in the user call range must carry the interface token. Other system
        // transactions fall through to the checks below.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(DESCRIPTOR)
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply!!.writeString(DESCRIPTOR)
            return true
        }
        return when (code) {
            1 -> {
                val bundle = getRuntimeState()
                reply!!.writeNoException()
                // Non-null marker for the parcelable that follows
                reply.writeInt(1)
                bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
                true
            }
            2 -> {
                registerCallback(VpnStateCallbackStub.asInterface(data.readStrongBinder()))
                reply!!.writeNoException()
                true
            }
            3 -> {
                unregisterCallback(VpnStateCallbackStub.asInterface(data.readStrongBinder()))
                reply!!.writeNoException()
                true
            }
            // Codes 4 and 6 write nothing to the reply, so callers receive no result or exception
            // header for them.
            4 -> {
                setAppForeground(data.readInt() != 0)
                true
            }
            5 -> {
                val result = hotReload(data.readString())
                reply!!.writeNoException()
                reply.writeInt(result)
                true
            }
            6 -> {
                startProbe(data.readLong(), data.readString(), data.readString(), data.readInt())
                true
            }
            7 -> {
                // The descriptor arrives as a nullable parcelable: an int flag, followed by the
                // descriptor only when that flag is non-zero. The Boolean result goes back as 1 or
                // 0.
                val descriptor =
                    if (data.readInt() != 0) ParcelFileDescriptor.CREATOR.createFromParcel(data) else null
                val result = protectFd(descriptor)
                reply!!.writeNoException()
                reply.writeInt(if (result) 1 else 0)
                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    companion object {
        private const val TAG = "RalsaVoIpcHub"
        private const val DESCRIPTOR = "com.brivetia.ralsavo.aidl.IRalsaVoService"
    }
}
