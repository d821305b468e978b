package app.proxyonly

import android.net.Network

/**
 * The VPN service's view of the network under it: the last usable network its callback reported and whether that
 * callback is registered (proxyonly.ContentClickHandler kind 0 records both).
 */
open class VpnNetworkHost {
    @Volatile
    var lastKnownNetwork: Network? = null

    @Volatile
    var networkCallbackReady: Boolean = false
}
