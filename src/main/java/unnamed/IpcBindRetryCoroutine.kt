/*
 * Tries up to five times to bind the dashboard to the service over IPC, then reconciles its VPN
 * view. It scans system networks for a VPN transport and turns off debug tracing when the store
 * expects an active VPN-mode session but no tunnel exists and the bound service reports STOPPED.
 * It then applies a health snapshot built from the remote state and finally refreshes.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.ServiceState
import kotlinx.coroutines.delay

internal suspend fun DashboardViewModel.ipcBindRetryCoroutine() {
    val appCtx = context
    var bound = false
    var attempt = 1
    while (attempt <= 5) {
        // Binding errors are ignored, and each try waits 300 ms before checking, so giving up
        // takes about 1.5 s.
        runCatching { RalsaVoRemote.ensureBound(appCtx) }
        delay(300)
        if (RalsaVoRemote.isBound()) {
            bound = true
            break
        }
        Log.w("DashboardViewModel", "IPC not bound, attempt $attempt/5")
        // The counter is not advanced on break, so the success log names the attempt that worked.
        attempt++
    }
    if (bound) {
        Log.i("DashboardViewModel", "IPC bound successfully on attempt $attempt")
    }
    // Any failure in this check is swallowed, and refresh still runs.
    runCatching {
        val cm = appCtx.getSystemService(ConnectivityManager::class.java)
        var tunActive = false
        if (cm != null) {
            for (net in cm.allNetworks ?: emptyArray()) {
                val nc = cm.getNetworkCapabilities(net)
                if (nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    tunActive = true
                    break
                }
            }
        }
        if (tunActive) {
            // This only ever sets the flag and never clears it.
            vpnAvailable = true
        }
        val vpnPending = VpnStateStore.getActive()
        val lastMode = VpnStateStore.getMode()
        val bindSnapshot = RalsaVoRemote.isBound()
        val stateSnapshot = RalsaVoRemote.state.value
        if (!tunActive && vpnPending && lastMode == VpnStateStore.CoreMode.VPN && bindSnapshot && stateSnapshot == ServiceState.STOPPED) {
            DebugTrace.setEnabled(false)
        }
        applySnapshot(
            HealthSnapshotFactory.create(
                RalsaVoRemote.state.value,
                RalsaVoRemote.isBound(),
                RalsaVoRemote.readiness.value,
                VpnStateStore.getMode(),
                Build.VERSION.SDK_INT,
                SystemClock.elapsedRealtime()
            )
        )
    }
    refresh()
}
