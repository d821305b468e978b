package app.tasks

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import app.network.PlatformInterfaceImpl

/**
 * Runs 2 s after the network last handed over was lost with no other active network (NetworkMonitorCallback kind 1):
 * the network then active, if any and not the lost one, is handed over.
 */
class DelayedNetworkSwitch(
    private val platform: PlatformInterfaceImpl,
    private val lost: Network,
    private val connectivityManager: ConnectivityManager,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val active = connectivityManager.activeNetwork ?: return
        if (active == lost) return
        Log.i("PlatformInterfaceImpl", "Switching to new active network after delay: $active")
        PlatformInterfaceImpl.updateUnderlying(platform, active)
    }
}
