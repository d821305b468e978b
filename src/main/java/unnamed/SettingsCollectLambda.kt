/*
 * For the service, maps its settings flow through SettingsFlowMapper2 and hands each new value to
 * SettingsCollector. distinctUntilChanged drops consecutive equal values, so repeats do nothing.
 */
package unnamed

import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlinx.coroutines.flow.distinctUntilChanged

class SettingsCollectLambda(val `$this_start`: RootTransparentForegroundService) {
    suspend operator fun invoke() {
        SettingsFlowMapper2(3, SettingsRepository.getInstance(`$this_start`).settings)
            .distinctUntilChanged()
            .collect(SettingsCollector(3, `$this_start`))
    }
}
