/*
 * Starts the proxy by generating a config from settings and sending the service a start intent
 * that carries the config path. Settings and error flows are also fed into ProxyErrorCollector so
 * remote state is pushed when they change. Generation failures are logged, stored through
 * reportError and passed to notifyConfigFailure on the main thread, with code 0 for a missing file
 * and 1 for an exception.
 */
package app.proxyonly

import android.content.Intent
import android.util.Log
import app.config.AppSettingsStore
import com.brivetia.ralsavo.service.ProxyOnlyService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun collectLastErrors(service: ProxyOnlyService) {
    // Kind 0: every emitted error notifies remote state, whether or not the service is running.
    ProxyOnlyService.lastErrorFlow.collect(ProxyErrorCollector(service, 0))
}

suspend fun collectRunningConfigs(service: ProxyOnlyService) {
    // Kind 1: active node name changes propagate only while the service is running.
    AppSettingsStore.getInstance(service).activeNodeName.collect(ProxyErrorCollector(service, 1))
}

suspend fun generateConfigAndStart(service: ProxyOnlyService) {
    // An exception here reports and returns at once, so no start intent is sent.
    val resultFile = try {
        AppSettingsStore.getInstance(service.getApplicationContext()).generateConfig()
    } catch (e: Exception) {
        reportGenerationError(service, e)
        return
    }

    try {
        val file = resultFile
        if (file != null) {
            val configPath = file.path
            Log.i("ProxyOnlyService", "Config generated successfully: $configPath")

            val serviceIntent = Intent(service.getApplicationContext(), ProxyOnlyService::class.java)
            serviceIntent.setAction("com.brivetia.ralsavo.START")
            serviceIntent.putExtra("config_path", configPath)
            service.startService(serviceIntent)
        } else {
            Log.e("ProxyOnlyService", "Failed to generate config file")
            ProxyOnlyService.reportError("Failed to generate config file")
            // Failure is reported on the main dispatcher with code 0, meaning generation produced
            // no file.
            withContext(Dispatchers.Main) {
                notifyConfigFailure(service, null, 0)
            }
        }
    } catch (e: Exception) {
        reportGenerationError(service, e)
    }
}

private suspend fun reportGenerationError(
    service: ProxyOnlyService,
    e: Exception
) {
    Log.e("ProxyOnlyService", "Error generating config in Service", e)
    ProxyOnlyService.reportError("Error generating config: " + e.message)
    withContext(Dispatchers.Main) { notifyConfigFailure(service, null, 1) }
}
