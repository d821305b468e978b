package app.proxyonly

import android.util.Log
import app.config.AppContainer
import app.config.AppLogger
import app.dns2.IdleConnectionCloser
import com.brivetia.ralsavo.model.AppSettings
import kotlinx.coroutines.flow.first

/**
 * Performs a kernel-level config hot reload.
 *
 * Reads the current settings, hands them to the core manager and reloads the config.
 * Any failure is reported through [handleHotReloadFailure].
 *
 * @param configName config passed on to the core manager
 */
suspend fun ServiceHost.performHotReload(configName: String) {
    try {
        Log.i("RalsaVoService", "[HotReload] Starting kernel-level hot reload...")

        val context = this.applicationContext

        // Hand the latest settings to the core manager before reloading
        val settings: AppSettings = AppContainer.getInstance(context).settingsFlow.first()
        // This is set before hotReload so the core manager holds the settings just read when it
        // reloads.
        coreManager.currentSettings = settings

        val result = coreManager.hotReload(configName, true)

        result.fold(
            onSuccess = { success ->
                if (success) {
                    Log.i("RalsaVoService", "[HotReload] Kernel hot reload succeeded")
                    AppLogger.getInstance().log("INFO [HotReload] Config reloaded successfully")

                    // Close idle connections
                    commandManager.commandServer?.let {
                        // This is skipped when no command server exists.
                        IdleConnectionCloser.closeIdleConnections(it)
                    }

                    // Update notification
                    requestNotificationUpdate(true)
                } else {
                    // A successful call that returns false means the core could not hot reload. It
                    // takes the same failure path as a thrown error.
                    handleHotReloadFailure("Kernel hot reload not available")
                }
            },
            onFailure = { e ->
                handleHotReloadFailure("Hot reload failed: ${e.message}")
            }
        )
    } catch (e: Exception) {
        Log.e("RalsaVoService", "performHotReload error", e)
        handleHotReloadFailure("Hot reload error: ${e.message}")
    }
}

/**
 * Hot reload variant that reports its outcome instead of handling failures itself.
 *
 * @receiver the ServiceHost
 * @return true only if the core reported a successful reload
 */
suspend fun ServiceHost.performHotReloadSync(configName: String): Boolean {
    Log.i("RalsaVoService", "[HotReload-Sync] Starting kernel-level hot reload...")

    val context = this.applicationContext
    // first() suspends until the settings flow emits, then uses that single snapshot.
    val settings: AppSettings = AppContainer.getInstance(context).settingsFlow.first()
    coreManager.currentSettings = settings

    // Unlike performHotReload there is no try/catch here, so exceptions from reading settings or
    // from hotReload reach the caller.
    val result = coreManager.hotReload(configName, true)

    return result.fold(
        onSuccess = { success ->
            if (success) {
                Log.i("RalsaVoService", "[HotReload-Sync] Kernel hot reload succeeded")
                AppLogger.getInstance().log("INFO [HotReload] Config reloaded successfully via IPC")

                commandManager.commandServer?.let {
                    IdleConnectionCloser.closeIdleConnections(it)
                }
                requestNotificationUpdate(true)
                // Only this variant also pushes a remote state update.
                requestRemoteStateUpdate(true)
            }
            success
        },
        onFailure = { false }
    )
}
