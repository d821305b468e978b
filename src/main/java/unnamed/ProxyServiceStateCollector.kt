/*
 * Reacts to each emitted value according to kind. Kind 0 always calls notifyRemoteState, and kind
 * 1 requests a notification update with false and notifies only while ProxyOnlyService.isRunning.
 * Any other kind stores the Boolean in showNotificationSpeed and, while running, requests an
 * update with true.
 */
package unnamed

import com.brivetia.ralsavo.service.ProxyOnlyService
import kotlinx.coroutines.flow.FlowCollector

class ProxyServiceStateCollector(
    private val self: ProxyOnlyService,
    private val kind: Int
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                self.notifyRemoteState()
            }

            1 -> {
                if (ProxyOnlyService.isRunning) {
                    self.requestNotificationUpdate(false)
                    self.notifyRemoteState()
                }
            }

            else -> {
                self.showNotificationSpeed = value as Boolean
                if (ProxyOnlyService.isRunning) {
                    self.requestNotificationUpdate(true)
                }
            }
        }
    }
}
