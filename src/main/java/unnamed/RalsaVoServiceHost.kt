/*
 * Adapts a RalsaVoService to ServiceCallbacks by forwarding each callback to the service's fields
 * or to its screen-state manager.
 */
package unnamed

import android.util.Log

import com.brivetia.ralsavo.service.RalsaVoService

public class RalsaVoServiceHost(
    val service: RalsaVoService,
) : ServiceCallbacks {
    override fun resetUnderlyingNetworks() {
        // runCatching swallows any exception from clearing the underlying networks, so a reset
        // never throws.
        kotlin.runCatching {
            service.setUnderlyingNetworks(null)
        }
    }

    override fun updateRealTimeNodeName(nodeName: String?) {
        // The name is stored before the blank check, so a null or blank report still overwrites
        // the current name.
        service.realTimeNodeName = nodeName
            if (nodeName.isNullOrBlank()) return
            
            val requested = service.pendingNodeName
            // A report matching the requested node clears the pending request.
            if (nodeName == requested) {
                service.pendingNodeName = null
                return
            }
    }

    override fun unregisterScreenReceiver() {
        val manager = service.screenStateManager
        try {
            val receiver = manager.receiver
            if (receiver != null) {
                manager.context.unregisterReceiver(receiver)
                // The receiver is nulled after unregistering, so a second call does nothing; a
                // failure is only logged.
                manager.receiver = null
                Log.i("ScreenStateManager", "Screen state receiver unregistered")
            }
        } catch (e: Exception) {
            Log.w("ScreenStateManager", "Failed to unregister screen state receiver", e)
        }
    }
}
