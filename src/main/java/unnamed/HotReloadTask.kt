/*
 * Rebuilds the proxy configuration from the given path and current settings and pushes it into the
 * running core without restarting the service, timing every outcome. run() first records the
 * active path. It then reloads settings, hands them to the core manager, builds the config JSON
 * and calls hotReload with the timeout. Success republishes the command server and reports the
 * result. Failures and exceptions record metrics, but report a status only while the service is
 * running and not stopping.
 */
package unnamed

import app.config.AppLogger
import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.repository.ConfigStore
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.RalsaVoService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

internal class HotReloadTask(
    private val configPath: String,
    private val service: RalsaVoService,
    private val timeout: Long,
) {
    suspend fun run() {
        // elapsedRealtime is monotonic, so the durations that every outcome branch takes from this
        // start are unaffected by wall-clock changes.
        val hotReloadStartAt = SystemClock.elapsedRealtime()
        try {
            Log.i(RalsaVoService.TAG, "[HotReload] Starting kernel-level hot reload...")
            AppLogger.holder.getInstance().log("INFO [HotReload] phase=request source=service", false)

            // The path is stored together with the currently selected node id before any config is
            // built from it.
            ConfigStore.setActiveConfigPath(configPath, VpnStateStore.getSelectedNodeId())

            val settingsRepo = SettingsRepository.getInstance(service.applicationContext)
            // Settings are reloaded and the first emitted value is taken, so the config and the
            // core manager both use the values stored at this moment.
            settingsRepo.reloadFromStorage()
            val settings = settingsRepo.settings.first()
            service.coreManager.currentSettings = settings
            val configJson = ServiceController.buildConfigJson(service, configPath, settings)

            // hotReload returns a Result: a failure carries an exception and is recorded as
            // exception, while success(false) means the core declined and is recorded as
            // kernel_error.
            val result = service.coreManager.hotReload(configJson, timeout)

            result.onSuccess { success ->
                if (success) {
                    IpcMetrics.record(
                        SystemClock.elapsedRealtime() - hotReloadStartAt,
                        "hot_reload",
                        "success",
                    )
                    Log.i(RalsaVoService.TAG, "[HotReload] Kernel hot reload succeeded")
                    AppLogger.holder.getInstance().log(
                        "INFO [HotReload] phase=complete outcome=success duration_ms=${SystemClock.elapsedRealtime() - hotReloadStartAt}",
                        false,
                    )
                    // The command server is read under the command manager's lock and published
                    // outside it; when it is null, BoxWrapperManager keeps whatever it held
                    // before.
                    val currentCommandServerForReload = synchronized(service.commandManager.lock) {
                        service.commandManager.commandServer
                    }
                    if (currentCommandServerForReload != null) {
                        try {
                            BoxWrapperManager.commandServer = currentCommandServerForReload
                            Log.i("BoxWrapperManager", "BoxWrapperManager initialized")
                        } catch (e: Exception) {
                            Log.e("BoxWrapperManager", "Failed to init BoxWrapperManager", e)
                            BoxWrapperManager.commandServer = null
                        }
                    }
                    ServiceController.setHotReloadResult(service, true)
                } else {
                    // A declined reload during teardown is dropped without a metric or status, so
                    // shutting down never shows up as an error.
                    if (service.isStopping || !RalsaVoRuntimeState.running) { return@onSuccess }
                    IpcMetrics.record(
                        SystemClock.elapsedRealtime() - hotReloadStartAt,
                        "hot_reload",
                        "kernel_error",
                    )
                    ServiceController.reportStatus(service, "Kernel hot reload not available")
                }
            }.onFailure { e ->
                if (service.isStopping || !RalsaVoRuntimeState.running) { return }
                IpcMetrics.record(
                    SystemClock.elapsedRealtime() - hotReloadStartAt,
                    "hot_reload",
                    "exception",
                )
                ServiceController.reportStatus(service, "Hot reload failed: ${e.message}")
            }
        } catch (e: CancellationException) {
            IpcMetrics.record(
                SystemClock.elapsedRealtime() - hotReloadStartAt,
                "hot_reload",
                "cancelled",
            )
            Log.i(RalsaVoService.TAG, "performHotReload cancelled")
            AppLogger.holder.getInstance().log(
                "INFO [HotReload] phase=complete outcome=cancelled duration_ms=${SystemClock.elapsedRealtime() - hotReloadStartAt}",
                false,
            )
            throw e
        } catch (e: Exception) {
            IpcMetrics.record(
                SystemClock.elapsedRealtime() - hotReloadStartAt,
                "hot_reload",
                "exception",
            )
            Log.e(RalsaVoService.TAG, "performHotReload error", e)
            // The metric and error log are still written during shutdown; only the user-facing
            // status is suppressed.
            if (service.isStopping || !RalsaVoRuntimeState.running) { return }
            ServiceController.reportStatus(service, "Hot reload error: ${e.message}")
        }
    }
}
