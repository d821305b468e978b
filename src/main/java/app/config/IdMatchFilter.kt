package app.config

import com.brivetia.ralsavo.model.AppSettings

/**
 * The settings with one text setting set to [value]; [field] picks it: 1 the route CIDRs, 2 the fake-IP
 * range, 3 the remote DNS, 4 the TUN interface name, 5 the VPN allow list, 6 the local DNS, 7 the VPN
 * block list, 8 the latency test URL, any other the trusted Wi-Fi SSIDs.
 */
class IdMatchFilter(private val value: String?, private val field: Int) : (AppSettings) -> AppSettings {
    override fun invoke(settings: AppSettings): AppSettings {
        val text = value.orEmpty()
        return when (field) {
            1 -> settings.copy(routeCidrs = text)
            2 -> settings.copy(fakeIpRange = text)
            3 -> settings.copy(remoteDns = text)
            4 -> settings.copy(tunInterfaceName = text)
            5 -> settings.copy(vpnAllowlist = text)
            6 -> settings.copy(localDns = text)
            7 -> settings.copy(vpnBlocklist = text)
            8 -> settings.copy(latencyTestUrl = text)
            else -> settings.copy(trustedWifiSsids = text)
        }
    }
}
