package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

/**
 * The platform's default network as the app tracks it: the connectivity manager the callback is
 * registered with, the registration count, and the last default network the callback saw.
 */
object DefaultNetworkMonitor {
    val handler = Handler(Looper.getMainLooper())
    @Volatile var managerRef: WeakReference<ConnectivityManager>? = null
    val registrations = AtomicInteger()
    val request: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        .build()
    @Volatile var defaultNetwork: Network? = null
}

/** The platform callback: keeps DefaultNetworkMonitor.defaultNetwork current. */
object DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        DefaultNetworkMonitor.defaultNetwork = network
    }

    override fun onLost(network: Network) {
        if (DefaultNetworkMonitor.defaultNetwork == network) DefaultNetworkMonitor.defaultNetwork = null
    }
}
