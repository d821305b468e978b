package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Process
import com.brivetia.ralsavo.service.RalsaVoService

/**
 * The VPN service's watch on VPN networks for one session ([ForeignVpnNetworkCallback] does the
 * bookkeeping under [lock]). [register] starts a new registration (currentGeneration) for the session
 * [defaultGeneration]; [unregister] ends it, so callbacks of an older registration do nothing.
 */
class ForeignVpnMonitor(private val context: Context) {
    val lock = Any()
    var currentCallback: ForeignVpnNetworkCallback? = null
    var currentGeneration = 0L
    var defaultGeneration = 0L
    var host: RalsaVoServiceHost? = null
    var ownedNetwork: Network? = null
    val candidateGenerations = HashMap<Network, Long>()
    /** Whether our own tunnel was being brought up when the network appeared. */
    val candidateCapabilities = HashMap<Network, Boolean>()
    val ownerships = HashMap<Network, NetworkOwnership>()

    /**
     * Our own VPN (its owner is this app; where the system does not tell the owner, the network that
     * appeared while our tunnel was being built) is OWNED; another VPN is LOST for us, unless it shows
     * while our VPN is still starting (ignored, as the startup monitor does).
     */
    fun classify(network: Network, capabilities: NetworkCapabilities, session: RalsaVoServiceHost): NetworkOwnership {
        val owner = if (Build.VERSION.SDK_INT >= 29) capabilities.ownerUid else Process.INVALID_UID
        val ours = if (owner != Process.INVALID_UID) owner == Process.myUid() else candidateCapabilities[network] == true
        return when {
            ours -> NetworkOwnership.OWNED
            RalsaVoService.isStarting || session.service.isConnectingTun.get() -> NetworkOwnership.IGNORE
            else -> NetworkOwnership.LOST
        }
    }

    fun register(session: RalsaVoServiceHost, sessionId: Long) {
        unregister()
        val callback = synchronized(lock) {
            currentGeneration++
            defaultGeneration = sessionId
            host = session
            ForeignVpnNetworkCallback(this, currentGeneration).also { currentCallback = it }
        }
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
        context.getSystemService(ConnectivityManager::class.java).registerNetworkCallback(request, callback)
    }

    fun unregister() {
        val callback = synchronized(lock) {
            val old = currentCallback
            currentCallback = null
            host = null
            ownedNetwork = null
            candidateGenerations.clear()
            candidateCapabilities.clear()
            ownerships.clear()
            old
        } ?: return
        runCatching { context.getSystemService(ConnectivityManager::class.java).unregisterNetworkCallback(callback) }
    }
}
