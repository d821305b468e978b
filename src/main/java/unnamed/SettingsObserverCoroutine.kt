/*
 * Hands each settings change, mapped and with consecutive duplicates dropped, to a collector bound
 * to this service.
 */
package unnamed

import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects distinct settings updates for the service.
 */
suspend fun RalsaVoService.settingsObserverCoroutine() {
    MappedFlow(4, SettingsRepository.getInstance(this).settings)
        .distinctUntilChanged()
        .collect(SettingsCollector(this, 2))
}
