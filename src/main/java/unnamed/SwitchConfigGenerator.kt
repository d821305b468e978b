/*
 * Builds a new config file through the repository and switches the service to it. If it can't, it
 * hands over to the switch-failure handler.
 */
package unnamed

import android.util.Log

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.generateConfigFile
import com.brivetia.ralsavo.service.ProxyOnlyService

class SwitchConfigGenerator(
    private val service: ProxyOnlyService,
    private val listener: ErrorReporter2,
) {
    suspend fun generate() {
        val repo = ConfigRepository.getInstance(service)
        // Exceptions are caught here, logged below, and then treated like a missing path.
        val configResult = runCatching { repo.generateConfigFile() }
        configResult.exceptionOrNull()?.let { error ->
            Log.e("ProxyOnlyService", "Failed to generate switch config", error)
        }
        // A thrown error, a null result and a blank path all lead to handleSwitchConfigFailure.
        val generatedPath = configResult.getOrNull()?.path.orEmpty()
        if (generatedPath.isNotBlank()) {
            switchToConfig(listener, service, generatedPath)
        } else {
            handleSwitchConfigFailure(service, listener)
        }
    }
}
