/*
 * Restarts the core: stop it, wait for its cleanup job, then start it on a config path, which is
 * either passed in or freshly generated from settings.
 */
package app.proxyonly

import app.config.AppSettingsStore
import com.brivetia.ralsavo.service.ProxyOnlyService

suspend fun restartCoreWithConfig(service: ProxyOnlyService, configPath: String) {
    service.stopCore(restart = false)
    service.waitForCleanupJob()
    service.startCore(configPath)
}

suspend fun restartCoreFromSettings(service: ProxyOnlyService) {
    val path = AppSettingsStore.getInstance(service).generateConfig()?.path
    // A missing or blank generated path returns early, so the running core is never stopped.
    if (path == null || path.isBlank()) {
        return
    }
    service.stopCore(restart = false)
    service.waitForCleanupJob()
    service.startCore(path)
}
