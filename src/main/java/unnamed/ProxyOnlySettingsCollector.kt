/*
 * Reads the service's settings through DerivedFlow with case 2, drops consecutive equal values and
 * passes each new one to ProxyServiceStateCollector, suspending while the flow keeps emitting.
 */
package unnamed

import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ProxyOnlySettingsCollector(
    private val service: ProxyOnlyService,
) {
    suspend fun run() {
        // Collects distinct values derived from the settings flow
        DerivedFlow(2, SettingsRepository.getInstance(service).settings)
            .distinctUntilChanged()
            .collect(ProxyServiceStateCollector(service, 2))
    }
}
