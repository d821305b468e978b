/*
 * Decides whether an auto-failover override can hand control back to the automatic group, and
 * clears the override and active group outright when auto-selection is off for the selected
 * profile.
 */
package unnamed

import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.isProfileAutoSelectionEnabled
import com.brivetia.ralsavo.service.RalsaVoService

class AutoGroupRestoreJob(private val service: RalsaVoService, private val nodeTag: String, private val groupTag: String) {
    suspend fun run() {
        try {
            val selectedProfileId = VpnStateStore.getSelectedProfileId()
            val repo = ConfigRepository.getInstance(service)
            if (repo.isProfileAutoSelectionEnabled(selectedProfileId)) {
                val isAlive = AutoFailoverUtils.isOutboundAlive(service, nodeTag)
                // Both the node being alive and the group restore succeeding are required.
                // Otherwise the override flag stays set.
                if (isAlive && ServiceState2.awaitGroupRestore(service, groupTag)) {
                    service.autoFailoverOverrideActive = false
                    AppLog.holder.getInstance().log("INFO: Auto failover returned control to automatic group=" + groupTag + " node=" + nodeTag, true)
                }
            } else {
                service.autoFailoverOverrideActive = false
                service.activeAutoGroupTag = null
            }
        } finally {
            // Clearing the in-flight flag in finally means an exception or cancellation does not
            // leave it set and block later restore attempts.
            service.autoGroupRestoreInFlight.set(false)
        }
    }
}
