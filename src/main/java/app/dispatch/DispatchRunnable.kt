package app.dispatch

import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import app.aidl.RalsaVoServiceCallback
import app.network.NetworkMonitorCallback
import app.network.PlatformInterfaceImpl
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub

/**
 * The app's branch of the decompiled lambda group DispatchRunnable.java (its default kind; the other kinds are
 * library internals and stay out of the build): sends a newly registered IPC callback the service's current
 * state, as RalsaVoIpcStub.registerCallback posts it. Whatever the callback throws is dropped. Kind 10 is its
 * case 10 below.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        if (kind == 10) return registerDefaultCallback(target as PlatformInterfaceImpl)
        val callback = target as RalsaVoServiceCallback
        try {
            callback.onMessage(RalsaVoIpcHub.activeLabel, RalsaVoIpcHub.status, RalsaVoIpcHub.currentState(), RalsaVoIpcHub.running)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Kind 10 (PlatformInterfaceImpl.startDefaultInterfaceMonitor): registers the default-network callback once;
     * defaultCallback is set before registration, so a failed one is not retried. (The Java group's second,
     * VPN-transport callback, ProxyNetworkCallback, is declared nowhere.)
     */
    private fun registerDefaultCallback(platform: PlatformInterfaceImpl) {
        if (platform.defaultCallback != null) return
        val connectivityManager = platform.connectivity ?: return
        val callback = NetworkMonitorCallback(connectivityManager, platform, 1)
        platform.defaultCallback = callback
        // 12: INTERNET, 13: NOT_RESTRICTED, 15: NOT_VPN
        val builder = NetworkRequest.Builder().addCapability(12)
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) builder.addCapability(13) else builder.addCapability(15)
        val request = builder.build()
        try {
            if (sdk >= 28) connectivityManager.requestNetwork(request, callback)
            else connectivityManager.registerNetworkCallback(request, callback)
        } catch (e: Exception) {
            Log.w("PlatformInterfaceImpl", "Failed to register network callback", e)
        }
    }
}
