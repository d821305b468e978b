/*
 * Waits for a physical network for the service, polling ConnectivityManager every 100 ms.
 * waitForNetwork returns as soon as a found network is validated, or else the last network seen
 * when time runs out. awaitPhysicalNetwork reports a network through onNetworkFound in one of two
 * ways. Either a pre-sampled network is reported at once, or, when the ready check still fails
 * after waiting until timeoutMs, a network found by a direct lookup is reported.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.os.SystemClock
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.delay

class NetworkWaiter(service: RalsaVoService) {
    val context: Context = service
    val connectivityManager by lazy(DispatchingFunction0(25, this))

    /**
     * 等待网络就绪（每 100ms 轮询一次）
     * @param timeoutMs 超时时间（毫秒）
     * @return 已验证的网络；超时则返回最后找到的网络（可能为 null）
     */
    suspend fun waitForNetwork(timeoutMs: Long): Network? {
        // connectivityManager is created lazily through DispatchingFunction0 and cast. If the cast
        // yields null, the wait returns null immediately.
        val cm = connectivityManager as ConnectivityManager? ?: return null
        val startTime = SystemClock.elapsedRealtime()
        var lastFoundNetwork: Network? = null
        
        while (SystemClock.elapsedRealtime() - startTime < timeoutMs) {
            val network = NetworkResolver.findPhysicalNetwork(cm, null)
            if (network != null) {
                lastFoundNetwork = network
                val capabilities = cm.getNetworkCapabilities(network)
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
                    return network
                }
            }
            
            delay(100L)
        }
        
        return lastFoundNetwork
    }

    suspend fun awaitPhysicalNetwork(
        isReady: ServiceAccessor,
        serviceAccessor: ServiceAccessor,
        onNetworkFound: MultiLambdaFunction,
        timeoutMs: Long
    ) {
        // Nothing is done when the ready check already passes and the service already has a last
        // known network.
        if (isReady() as Boolean) {
            if (serviceAccessor.service.lastKnownNetwork != null) {
                return
            }
        }

        // Without a connectivity manager the call returns without invoking onNetworkFound.
        val cm = connectivityManager as ConnectivityManager? ?: return

        // A network found before any waiting is reported at once with true, and the call ends
        // without checking readiness again.
        val preSampled = NetworkResolver.findPhysicalNetwork(cm, null)
        if (preSampled != null) {
            onNetworkFound.invoke(preSampled, true)
            Log.i("NetworkHelper", "Pre-sampled physical network: $preSampled")
            return
        }

        val startTime = SystemClock.elapsedRealtime()

        // Polls readiness every 100 ms until it passes or time runs out. For example, timeoutMs
        // 3000 allows about 30 sleeps before the break.
        while (!(isReady() as Boolean)) {
            if (SystemClock.elapsedRealtime() - startTime < timeoutMs) {
                delay(100L)
            } else {
                break
            }
        }

        // If readiness arrived in time, no callback is made here. Only a timed-out wait falls back
        // to one more direct lookup, which either reports a network or logs a warning.
        if (!(isReady() as Boolean)) {
            val network = NetworkResolver.findPhysicalNetwork(cm, null)
            if (network != null) {
                onNetworkFound.invoke(network, true)
                Log.i("NetworkHelper", "Found physical network after timeout: $network")
            } else {
                Log.w("NetworkHelper", "Network callback not ready after ${timeoutMs}ms")
            }
        }
    }
}
