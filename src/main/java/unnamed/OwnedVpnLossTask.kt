package unnamed

import android.net.Network
import android.os.SystemClock
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.service.RalsaVoService

/**
 * Data-plane task: the session's own VPN network is gone, so its tunnel carries no traffic; the
 * readiness says so (owned VPN lost, the tunnel down, traffic unprotected).
 */
class OwnedVpnLossTask(
    private val sessionId: Long,
    private val network: Network,
    private val service: RalsaVoService,
) : Runnable {
    override fun run() {
        val lost = RalsaVoRemote.readiness.value.copy(
            tunEstablished = false,
            systemVpnTransport = false,
            ownedVpnNetworkLost = true,
            observedVpnNetworkHandle = network.networkHandle,
            lastReadinessReason = "owned_vpn_lost",
            updatedAtElapsedMs = SystemClock.elapsedRealtime(),
            vpnSessionId = sessionId,
        )
        RalsaVoRemote.readiness.value = lost.copy(status = lost.resolveVpnStatus(true))
    }
}
