/*
 * Runs one of twenty small suspendable actions selected by an integer kind. Each branch casts the
 * untyped payload and receiver to the types it expects. The branches cover closing connections,
 * starting, stopping and cleaning up the core service, releasing VPN resources, swapping a
 * coroutine job, loading a config and app icons, prewarming root routing, lifecycle registration,
 * profile and rule-set defaults, and user-facing toasts. Callers must pair each kind with matching
 * payload and receiver types, because a mismatch fails with ClassCastException at the cast.
 * Depending on the branch, the result is Unit, a value, or null.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.AppRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.service.VpnTileService
import com.brivetia.ralsavo.ui.scanner.QrScannerActivity
import io.raybox.raybox.CommandClient
import io.raybox.raybox.CommandServer
import io.raybox.raybox.OverrideOptions
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Holds a branch selector and its two arguments. One instance performs one action per call to
 * execute, and nothing is kept between calls.
 */
internal class SuspendActions(
    private val kind: Int,
    private val payload: Any?,
    private val receiver: Any?,
) {
    /**
     * Every branch returns explicitly. Any kind outside 0 to 19, including negative values, falls
     * into the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(): Any? {
        when (kind) {
            0 -> {
                val connId = payload as String
                try {
                    (receiver as CommandClient).closeConnection(connId)
                    return connId
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("CommandManager", "closeConnection failed id=$connId: ${e.message}")
                    return null
                }
            }
            1 -> {
                val server = receiver as CommandServer
                // Auto-redirect is forced off in the override options on every start or reload.
                server.startOrReloadService(
                    payload as String,
                    OverrideOptions().also { it.autoRedirect = false },
                )
                return Unit
            }
            2 -> {
                val mgr = payload as CoreManager
                // Under stateLock the stopping flag is cleared, the generation counter is
                // incremented and the tun descriptor is closed. The field is nulled even if close
                // throws, so a second stop finds nothing to close.
                synchronized(mgr.stateLock) {
                    mgr.isStopping.set(false)
                    mgr.instanceGeneration.incrementAndGet()
                    mgr.tunFd?.let { pfd ->
                        runCatching { pfd.close() }
                        mgr.tunFd = null
                    }
                }
                mgr.vpnSessionGuard.active.set(false)
                // A lock is released only while it is still held, because releasing an unheld wake
                // lock throws. runCatching keeps any failure from escaping the teardown.
                runCatching {
                    mgr.wakeLock?.let { if (it.isHeld) it.release() }
                    mgr.wakeLock = null
                    mgr.wifiLock?.let { if (it.isHeld) it.release() }
                    mgr.wifiLock = null
                    Log.i("CoreManager", "WakeLock and WifiLock released")
                }
                mgr.pendingStartUseRootMode = null
                // Returns the Int from Log.i rather than Unit.
                return Log.i("CoreManager", "VPN fully stopped")
            }
            3 -> {
                val mgr = receiver as CoreManager
                val expectedGen = payload as Long?
                val instance: CoreInstance?
                synchronized(mgr.instanceLock) { instance = mgr.coreInstance }
                // A positive expected generation that differs from the current instance's
                // generation marks this cleanup as stale, and that includes the case where no
                // instance exists. For example, expected 3 with the current instance at 4 logs and
                // returns without touching anything. A null, zero or negative value skips the
                // check.
                if (expectedGen != null && expectedGen > 0L && instance?.generation != expectedGen) {
                    Log.w(
                        "CoreManager",
                        "Skip stale core cleanup expected=$expectedGen current=${instance?.generation}",
                    )
                    return Unit
                }
                // Falls back to the manager's own server when there is no instance or the instance
                // holds none.
                val serverForCleanup = instance?.commandServer ?: mgr.commandServer
                serverForCleanup?.closeService()
                var cleared = false
                // Re-checks under the lock because coreInstance may have changed while
                // closeService ran. Only the same instance, or the no-instance case, is cleared,
                // and the manager's server is nulled only if it is the one just closed.
                synchronized(mgr.instanceLock) {
                    if (instance == null || mgr.coreInstance === instance) {
                        mgr.coreInstance = null
                        if (mgr.commandServer === serverForCleanup) {
                            mgr.commandServer = null
                        }
                        cleared = true
                    }
                }
                // Global references are dropped only when this call cleared the instance, so a
                // core that replaced it keeps its dashboard server and platform interface.
                if (cleared) {
                    DashboardUtils.commandServer = null
                    Log.i("BoxWrapperManager", "BoxWrapperManager released")
                    CoreResetter.reset()
                    mgr.platformInterface = null
                }
                Log.i("CoreManager", "Service stopped")
                return Unit
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val holder = payload as JobHolder
                // The old job is taken out before launching and handed to the new coroutine as
                // prev.
                val prev = holder.jobRef.getAndSet(null)
                val newJob = scope.launch {
                    holder.runReplacing(prev)
                }
                // Install the new job unless another one was stored in the meantime
                while (true) {
                    // Storing succeeds only while the slot is empty, and false is returned once
                    // another job is found there. The loop repeats only when the compare fails but
                    // the slot reads empty again.
                    if (holder.jobRef.compareAndSet(null, newJob)) return true
                    if (holder.jobRef.get() != null) return false
                }
            }
            5 -> {
                val app = payload as Application
                runCatching {
                    // startService can throw, for example when background starts are disallowed.
                    // The failure is logged and not rethrown.
                    val tileIntent = Intent(app, VpnTileService::class.java)
                        .setAction("com.brivetia.ralsavo.REFRESH_TILE")
                    app.startService(tileIntent)
                }.onFailure { e ->
                    Log.w("DashboardViewModel", "Failed to refresh VPN tile after stop", e)
                }
                return Unit
            }
            6 -> { return (receiver as File).d(payload as File) }
            7 -> {
                // Any exception while reading or parsing yields null, so a missing file and
                // malformed JSON look the same to the caller.
                return try {
                    (receiver as ConfigLoader).gson.fromJson(File(payload as String).f(), RalsaVoConfig::class.java)
                } catch (e: Exception) { null }
            }
            8 -> {
                val repo = receiver as AppRepository
                val cache = repo.bitmapCache
                val packageName = payload as String
                // A cache hit returns at once. On a miss, an unknown package throws
                // NameNotFoundException, which becomes null with nothing cached, so the next call
                // tries again.
                return cache.get(packageName) ?: try {
                    val drawable = repo.context.packageManager.getApplicationIcon(packageName)
                    val bitmap = drawableToBitmap(drawable)
                    cache.put(packageName, bitmap)
                    bitmap
                } catch (e: Exception) { null }
            }
            9 -> {
                val startedAt = SystemClock.elapsedRealtime()
                val pid = android.os.Process.myPid()
                val root = payload as RootService
                Log.i("KunBoxRootService", "[ROOT_UID_PREWARM] event=capture_started pid=$pid phase=${root.currentState().phase}")
                val captured = runCatching { RootPlatformHandler(17, false).resolveRootAppRouting() }
                if (captured.isSuccess) {
                    val routing = captured.getOrThrow()
                    // The capture is published only while the phase is STOPPED and no server is
                    // active. Otherwise it is only logged.
                    val shouldPublish = root.currentState().phase == ServiceState3.STOPPED && root.activeServer() == null
                    if (shouldPublish) {
                        RootService.publishUids(root, routing)
                        RootService.markPublished(root, SystemClock.elapsedRealtime())
                    }
                    Log.i(
                        "KunBoxRootService",
                        "[ROOT_UID_PREWARM] event=capture_completed duration_ms=${SystemClock.elapsedRealtime() - startedAt} users=${routing.uids.size} packages=${routing.packages.size} published=$shouldPublish phase=${root.currentState().phase} commandServer=${root.activeServer() != null}",
                    )
                }
                captured.onFailure { e -> Log.w("KunBoxRootService",
                    "[ROOT_UID_PREWARM] event=capture_failed duration_ms=${SystemClock.elapsedRealtime() - startedAt}", e) }
                // The latch is counted down after success and after failure alike, so waiters are
                // never left blocked by a failed capture.
                RootService.readyLatch(root).countDown()
                Log.i("KunBoxRootService", "[ROOT_UID_PREWARM] event=ready duration_ms=${SystemClock.elapsedRealtime() - startedAt}")
                return Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                val binding = payload as en1
                val lifecycle = binding.c
                // Register only while the lifecycle has not been destroyed
                if ((lifecycle as pn1).i.compareTo(cn1.INITIALIZED) >= 0) {
                    lifecycle.a(binding)
                } else {
                    // Cancels the scope's whole context instead of registering.
                    scope.coroutineContext.cancel()
                }
                return Unit
            }
            11 -> {
                // Toasts only while the remote service is running or starting. Otherwise the
                // message is dropped silently.
                if (!RalsaVoRemote.isRunning.value && !RalsaVoRemote.isStarting.value) return Unit
                val ctx = receiver as Context
                val message = payload as String
                val duration = ToastDuration.Short
                // Blank messages are skipped, and a handler bound to the main looper is passed
                // along with the context.
                if (!message.isBlank()) {
                    showToast(ctx, message, duration, Handler(Looper.getMainLooper()))
                }
                return Unit
            }
            12 -> {
                // A false receiver value forces the payload value to false. A true one leaves it
                // as it was.
                if (!((receiver as dj3).value as Boolean)) {
                    (payload as ty1).value = false
                }
                return Unit
            }
            13 -> {
                val activity = receiver as QrScannerActivity
                val content = payload as String?
                if (content != null) {
                    Intent().apply { putExtra("SCAN_RESULT", content) }
                        .let { result ->
                            activity.setResult(android.app.Activity.RESULT_OK, result)
                            activity.finish()
                        }
                } else {
                    val text = activity.getString(R.string.qr_scanner_no_qr_found)
                    val duration = ToastDuration.Short
                    if (!text.isBlank()) {
                        // Posted to the main looper because a Toast needs a thread with a Looper,
                        // and this code runs in a coroutine.
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(
                                activity,
                                text,
                                if (duration == ToastDuration.Long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }
                }
                return Unit
            }
            14 -> {
                val activity = receiver as QrScannerActivity
                val error = payload as Exception
                // Joins the import-failed string and the exception message with a colon.
                val text = StringUtils.concat(
                    activity.getString(R.string.profiles_import_failed),
                    ": ",
                    error.message,
                )
                val duration = ToastDuration.Short
                if (!text.isBlank()) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            activity,
                            text,
                            if (duration == ToastDuration.Long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                return Unit
            }
            15 -> {
                val flows = receiver as FlowProvider
                val path = payload as String
                // Returns whatever BlockRunner produces from looking up the flow for the path.
                return BlockRunner.run { flows.flowFor(path) }
            }
            16 -> {
                val rules = payload as ty1
                // Bootstraps only when no rule sets exist. The update runs silently in a newly
                // launched coroutine, so this returns before the update finishes.
                if (!(rules.value as AppSettings).ruleSets.isEmpty()) return Unit
                val updater = receiver as RuleSetUpdater
                g14.a(updater).launch {
                    updater.updateAllRuleSets(silent = true)
                }
                return Unit
            }
            17 -> {
                val selectedProfileId = payload as ty1
                val profiles = receiver as List<ProfileUi>
                // An empty list leaves the selection untouched.
                if (profiles.isEmpty()) return Unit
                // A selection that matches any profile id is kept. Otherwise, including when
                // nothing is selected, the first profile's id becomes the selection.
                if (profiles.any { it.id == selectedProfileId.value as String? }) return Unit
                selectedProfileId.value = profiles.first().id
                return Unit
            }
            // Copies the current debug-logging setting into the logger once. Later changes to the
            // setting are not followed here.
            18 -> {
                (receiver as AppLog).setDebugEnabled(
                    (payload as SettingsRepository).settings.value.debugLoggingEnabled
                )
                return Unit
            }
            19 -> {
                val service = payload as RalsaVoService
                val isClosed = service.commandManager.isClosed
                // A reset is attempted only when a dashboard server exists. A missing server and a
                // thrown exception both report false.
                val didResetNetwork = DashboardUtils.commandServer?.let { server ->
                    try {
                        server.resetNetwork()
                        Log.i("BoxWrapperManager", "resetNetwork() success")
                        true
                    } catch (e: Exception) {
                        MiscUtils.logWarning("resetNetwork() failed: ", e.message, "BoxWrapperManager")
                        false
                    }
                } ?: false
                // Logging is forced immediate and wrapped so that a logging failure cannot escape
                // the action.
                runCatching {
                    AppLog.getInstance().log(
                        "INFO: User triggered connection reset via notification closed=$isClosed resetNetwork=$didResetNetwork",
                        forceImmediate = true,
                    )
                }
                return Unit
            }
            else -> {
                val service = receiver as VpnTileService
                val message = payload as String
                // The tile is reverted before the long toast is posted, whatever the message is.
                service.revertToInactive()
                val duration = ToastDuration.Long
                if (!message.isBlank()) {
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(
                            service,
                            message,
                            if (duration == ToastDuration.Long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                return Unit
            }
        }
    }
}
