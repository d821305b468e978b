/*
 * Reads the current settings and stops at once when auto switch is off, before any system service
 * is asked. Otherwise it sorts the network's capabilities into a RestartReason and starts or stops
 * the core through VpnServiceManager. wifiName supplies the name that is checked against the
 * trusted list. The companion holds the placeholder Android gives when the name cannot be read.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.util.Log
import app.network.RestartReason
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.service.manager.VpnStopInitiator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 5 (UiActionHandler kind 2, a new network): with the network auto switch on, a Wi-Fi whose name is among the
 * trusted ones stops the running core and a cellular network starts it. Reading the Wi-Fi name needs the location
 * permission; without it no Wi-Fi is trusted.
 */
class NetworkTask(
    private val context: Context,
    private val settings: AppContainer,
    private val network: Network,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = settings.settings.value
        if (!current.networkAutoSwitch) return
        val capabilities = context.getSystemService(ConnectivityManager::class.java)?.getNetworkCapabilities(network) ?: return
        // Splits the trusted list on commas and newlines and drops blanks, so "Home, Office\n"
        // gives Home and Office; an empty setting trusts nothing.
        val trusted = current.trustedWifiSsids.split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        val reason = when {
            // Wi-Fi is checked before cellular, so a network with both transports and a trusted
            // name counts as trusted Wi-Fi; a null name never matches.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && wifiName(capabilities) in trusted -> RestartReason.StopForTrustedWifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> RestartReason.StartForCellular
            else -> RestartReason.None
        }
        val running = VpnServiceManager.isRunning()
        Log.i("NetworkTask", "network $network: $reason (running: $running)")
        // Stop runs only while the core runs and start only while it doesn't, so a repeated event
        // for the same network changes nothing.
        when (reason) {
            RestartReason.StopForTrustedWifi -> if (running) VpnServiceManager.stopVpn(context, VpnStopInitiator.MODE_SWITCH)
            RestartReason.StartForCellular -> if (!running) VpnServiceManager.startFromSettings(context)
            RestartReason.None -> Unit
        }
    }

    private fun wifiName(capabilities: NetworkCapabilities): String? {
        // transportInfo exists only from API 29, so on older versions no Wi-Fi is ever trusted.
        if (Build.VERSION.SDK_INT < 29) return null
        val ssid = (capabilities.transportInfo as? WifiInfo)?.ssid ?: return null
        // Android returns the name in double quotes, so "Home" with quotes becomes Home; the
        // unknown placeholder counts as no name.
        return ssid.removeSurrounding("\"").takeIf { it != WifiManagerUnknownSsid }
    }

    private companion object {
        const val WifiManagerUnknownSsid = "<unknown ssid>"
    }
}
