/*
 * Reacts to each flow emission by pushing state to remote listeners, ignoring the emitted value
 * itself.
 */
package app.proxyonly

import com.brivetia.ralsavo.service.ProxyOnlyService
import kotlinx.coroutines.flow.FlowCollector

class ProxyErrorCollector(
    val service: ProxyOnlyService,
    val kind: Int
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Kind 0 always notifies; any other kind refreshes the notification and notifies only
        // while the service is running.
        when (kind) {
            0 -> service.notifyRemoteState()
            else -> {
                if (ProxyOnlyService.isRunning) {
                    service.requestNotificationUpdate(force = false)
                    service.notifyRemoteState()
                }
            }
        }
    }
}
