package app.proxyonly

import com.brivetia.ralsavo.service.RalsaVoService

/** The VPN service and its record of the network under the TUN (the last one handed over). */
class ConnectivityHolder(@JvmField val service: RalsaVoService) {
    @JvmField
    val connectivityManager = VpnNetworkHost()
}
