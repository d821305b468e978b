/*
 * Waits after a VPN start request until the remote service reports a ready data plane, then marks
 * the dashboard Connected, or gives up on a reported error, a stopped service or a 60-second
 * timeout. Each pass of the loop reads the remote state, the bound flag and the readiness snapshot
 * afresh and checks the outcomes in a fixed order: timeout, readiness, error, stop. Only after
 * those checks does it rebind or show the connecting message.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.DataPlaneReadinessSnapshot
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.service.ServiceState
import com.brivetia.ralsavo.service.manager.VpnStopInitiator
import kotlinx.coroutines.delay

// Polls the service until the data plane is ready, an error is reported, or the start times out.
internal suspend fun waitForServiceReady(viewModel: DashboardViewModel, application: Application) {
    val connectionState = viewModel.connectionState
    val messages = viewModel.messages
    val context = viewModel.context
    val startTime = SystemClock.elapsedRealtime()
    // Starting at -2000 means the first pass, at elapsed 0, already meets the two-second gap, so
    // an unbound remote is bound at once.
    var lastBindAttempt = -2000L
    var connectingShown = false
    // Set once the service is seen STARTING or RUNNING, so a later STOPPED counts as a real stop
    // rather than a slow start.
    var serviceSeen = false
    while (true) {
        if (SystemClock.elapsedRealtime() - startTime >= 60000L) {
            // On timeout the pending tile action is cleared and the VPN is stopped; a failed stop
            // is only logged, and the Error state and timeout message are still set.
            TilePendingAction.set("")
            val error = VpnServiceManager.stopVpn(application, VpnStopInitiator.START_TIMEOUT).exceptionOrNull()
            if (error != null) {
                Log.e("DashboardViewModel", "Failed to stop timed-out VPN start", error)
            }
            connectionState.value = ConnectionState.Error
            val message = context.getString(
                R.string.node_start_failed,
                context.getString(R.string.common_timeout)
            )
            messages.tryEmit(message)
            return
        }
        val elapsed = SystemClock.elapsedRealtime() - startTime
        val state: ServiceState = RalsaVoRemote.state.value
        val bound = RalsaVoRemote.isBound()
        if (state == ServiceState.STARTING || state == ServiceState.RUNNING) {
            serviceSeen = true
        }
        val readiness: DataPlaneReadinessSnapshot = RalsaVoRemote.readiness.value
        if (readiness.isReady(state, VpnStateStore.getMode(), bound, Build.VERSION.SDK_INT, SystemClock.elapsedRealtime())) {
            LogRepository.getInstance().addLog("INFO [Startup] ui_ready service_wait_ms=$elapsed", false)
            viewModel.updateConnectionState(ConnectionState.Connected)
            return
        }
        // A remote error takes priority over the stored one, and a blank string on either side
        // counts as no error.
        val lastError = RalsaVoRemote.lastError.value.takeIf { !it.isBlank() }
            ?: VpnStateStore.getLastError().takeIf { !it.isBlank() }
        if (lastError != null && !lastError.isBlank()) {
            connectionState.value = ConnectionState.Error
            messages.tryEmit(lastError)
            return
        }
        // The service went away after having started, or never showed up within five seconds.
        if (bound && state == ServiceState.STOPPED && (serviceSeen || elapsed >= 5000L)) {
            viewModel.onServiceStopped()
            return
        }
        if (!bound && elapsed - lastBindAttempt >= 2000L) {
            RalsaVoRemote.ensureBound(application)
            lastBindAttempt = elapsed
        }
        // The connecting message is emitted at most once, and only if the wait lasts a second or
        // more.
        if (!connectingShown && elapsed >= 1000L) {
            val message = context.getString(R.string.connection_connecting)
            messages.tryEmit(message)
            connectingShown = true
        }
        // Polls every 200 ms for the first ten seconds and every second after that, so the
        // 60-second limit is detected at most about a second late.
        delay(if (elapsed < 10000L) 200L else 1000L)
    }
}
