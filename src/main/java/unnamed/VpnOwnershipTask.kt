package unnamed

import android.net.Network
import android.os.SystemClock
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnOwnerStatus
import com.brivetia.ralsavo.service.RalsaVoService

/**
 * Data-plane task (kind 2: an ownership change the foreign-VPN callback saw): records in the readiness
 * who owns the system VPN network of the session [sessionId], ours (OWNED) or another app's (LOST); a foreign VPN
 * once seen stays detected for the session (its readiness starts fresh with the next one).
 */
class VpnOwnershipTask(
    private val sessionId: Long,
    private val ownership: NetworkOwnership,
    private val network: Network,
    private val service: RalsaVoService,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val handle = network.networkHandle
        val owned = ownership == NetworkOwnership.OWNED
        val current = RalsaVoRemote.readiness.value
        RalsaVoRemote.readiness.value = current.copy(
            systemVpnTransport = true,
            systemVpnOwnerStatus = if (owned) VpnOwnerStatus.OWNED else VpnOwnerStatus.FOREIGN,
            foreignVpnDetected = current.foreignVpnDetected || !owned,
            ownedVpnNetworkHandle = if (owned) handle else current.ownedVpnNetworkHandle,
            observedVpnNetworkHandle = handle,
            lastReadinessReason = if (owned) "vpn_owned" else "foreign_vpn",
            updatedAtElapsedMs = SystemClock.elapsedRealtime(),
            vpnSessionId = sessionId,
        )
    }
}
