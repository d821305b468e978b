package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.SystemClock
import android.util.Log
import app.network2.DefaultNetworkMonitor
import app.proxyonly.SheetContentLambda
import app.proxyonly.RalsaVoServiceHost
import app.proxyonly.VpnServiceTask
import kotlinx.coroutines.delay

/**
 * Holds no state beyond the lazily fetched ConnectivityManager; each method reads fresh
 * capabilities on every call.
 */
class NetworkHelper(private val source: RalsaVoServiceHost, scope: w8.b0_2) {

	companion object {
		private const val TAG = "NetworkHelper"

		@JvmStatic
		fun isUsableNetwork(cm: ConnectivityManager, network: Network): Boolean {
			// Capabilities are null when the network is already gone, so a stale handle counts as
			// unusable.
			val capabilities = cm.getNetworkCapabilities(network) ?: return false

			val hasNet = capabilities.hasCapability(12)  // INTERNET
			val notVpn = capabilities.hasCapability(15)  // NOT_VPN

			return hasNet && notVpn
		}
	}

	/**
	 * Resolved on first use. If the service is missing, awaitPhysicalNetwork returns without
	 * calling back and findUsableNetwork returns null.
	 */
	private val connectivityManager = lazy { source.getSystemService(ConnectivityManager::class.java) }

	suspend fun awaitPhysicalNetwork(
		isNetworkReady: VpnServiceTask,
		hasLastKnownNetwork: VpnServiceTask,
		getNetwork: VpnServiceTask,
		networkCallback: SheetContentLambda,
		timeoutMs: Long
	) {
		// If network is already available, return immediately
		if (isNetworkReady.invoke() && hasLastKnownNetwork.e.lastKnownNetwork != null) {
			return
		}

		// Fast path: check if there's already a physical network
		val cm = connectivityManager.value ?: return
		val activeNetwork = cm.activeNetwork
		if (activeNetwork != null) {
			val capabilities = cm.getNetworkCapabilities(activeNetwork)
			// Transport 4 is VPN. It is checked together with NOT_VPN, so either sign excludes the
			// network.
			val isVpn = capabilities?.hasTransport(4) == true
			val hasInternet = capabilities?.hasCapability(12) == true
			val notVpn = capabilities?.hasCapability(15) == true

			if (!isVpn && hasInternet && notVpn) {
				// Physical network found, report it right away
				networkCallback.invoke(activeNetwork, true)
				Log.i(TAG, "Pre-sampled physical network: $activeNetwork")
				return
			}
		}

		// Wait for callback for physical network
		val startTime = System.currentTimeMillis()
		// Polls every 100 ms, so a 3000 ms timeout gives about 30 checks.
		while (!isNetworkReady.invoke() && (System.currentTimeMillis() - startTime) < timeoutMs) {
			delay(100)
		}

		// After the timeout, whatever getNetwork supplies is reported. If it is null, only a
		// warning is logged and the call still returns normally.
		if (!isNetworkReady.invoke()) {
			getNetwork.invoke()?.let {
				networkCallback.invoke(it, true)
				Log.i(TAG, "Found physical network after timeout: $it")
				return
			}
			Log.w(TAG, "Network callback not ready after ${timeoutMs}ms")
		}
	}

	suspend fun findUsableNetwork(
		lastKnownNetwork: Network?,
		getNetwork: VpnServiceTask,
		timeoutMs: Long
	): Network? {
		val cm = this.connectivityManager.value ?: return null

		// Try to get a valid network immediately
		val cached = DefaultNetworkMonitor.defaultNetwork
		// Usable here needs only INTERNET and NOT_VPN. Validation is not required for cached
		// networks.
		if (cached != null && isUsableNetwork(cm, cached)) {
			Log.i(TAG, "Using DefaultNetworkListener cache: $cached")
			return cached
		}

		// Check lastKnownNetwork as fallback
		if (lastKnownNetwork != null && isUsableNetwork(cm, lastKnownNetwork)) {
			Log.i(TAG, "Using lastKnownNetwork cache: $lastKnownNetwork")
			return lastKnownNetwork
		}

		// Poll the network supplier until the timeout expires
		val startTime = SystemClock.elapsedRealtime()
		var lastSampledNetwork: Network? = null

		// elapsedRealtime is monotonic, so wall-clock changes do not stretch or cut the wait. A
		// timeoutMs of zero or less skips polling.
		while (SystemClock.elapsedRealtime() - startTime < timeoutMs) {
			val sampledNetwork = getNetwork.invoke()
			if (sampledNetwork != null) {
				val capabilities = cm.getNetworkCapabilities(sampledNetwork)
				val hasInternet = capabilities?.hasCapability(12) == true
				val notVpn = capabilities?.hasCapability(15) == true

				// Has internet and is not a VPN
				if (hasInternet && notVpn) {
					// A validated network is returned at once, otherwise it is kept as fallback
					if (capabilities?.hasCapability(16) == true) {
						return sampledNetwork
					}
					// A later unvalidated candidate replaces an earlier one.
					lastSampledNetwork = sampledNetwork
				}
			}
			delay(100)
		}
		// Null when no sample had INTERNET and NOT_VPN.
		return lastSampledNetwork
	}

}
