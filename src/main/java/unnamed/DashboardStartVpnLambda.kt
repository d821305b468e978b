/*
 * Runs the dashboard's start-connection flow as a suspend function bound to a DashboardViewModel.
 * It reads settings to choose a capture mode, requests VPN consent when needed, waits for any
 * import to finish, stops a core running in a different mode, then generates a config and starts
 * the service. After a successful start it launches a separate watcher in viewModelScope that
 * waits for the core to accept startup and reports rejection. Outcomes are reported through
 * connectionState, errorEvents, vpnPermissionNeeded and the startSucceeded flag.
 */
package unnamed

import app.config.AppLogger
import android.net.VpnService
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.getLastConfigGenerationError
import com.brivetia.ralsavo.service.manager.VpnStopInitiator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

class DashboardStartVpnLambda(val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val application = application
            AppLogger.Companion.getInstance().addLog("INFO [Startup] ui_start_request", false)
            // Cleared at the start of each attempt; startSucceeded becomes true only after
            // startVpn returns without throwing.
            startSucceeded = false
            cleanupPending = false
            // A failure reading settings is swallowed, leaving settings null so the mode falls
            // back to VPN.
            val settings = runCatching { SettingsRepository.getInstance(application).settings.first() }.getOrNull()

            val mode = settings?.resolvedTrafficCaptureMode() ?: TrafficCaptureMode.VPN
            val requestedCoreMode = when (mode) {
                TrafficCaptureMode.VPN -> VpnStateStore.CoreMode.VPN
                TrafficCaptureMode.ROOT_TRANSPARENT -> VpnStateStore.CoreMode.ROOT
                TrafficCaptureMode.PROXY_ONLY -> VpnStateStore.CoreMode.PROXY
            }

            // Only VPN mode needs system consent. A non-null prepare() result means consent is
            // missing, so the UI is signalled and the attempt ends before connectionState changes.
            if (mode == TrafficCaptureMode.VPN && VpnService.prepare(application) != null) {
                vpnPermissionNeeded.value = true
                return
            }

            RalsaVoRemote.clearLastErrorForNewStart()

            withContext(Dispatchers.IO) {
                val mutex = VpnServiceManager.getImportMutex()
                // Acquiring and immediately releasing the mutex makes this wait for any running
                // import before config generation.
                mutex.withLock {}
            }

            connectionState.value = ConnectionState.Connecting

            // A core running in another mode must stop before this one starts.
            val currentMode = VpnStateStore.mode
            if (currentMode != VpnStateStore.CoreMode.NONE && currentMode != requestedCoreMode) {
                VpnServiceManager.stopVpn(application, VpnStopInitiator.MODE_SWITCH)
                // Waits up to 8 seconds for the old mode to stop; on timeout the attempt fails
                // with a timeout message and nothing new is started.
                if (!VpnServiceManager.awaitModeStopped(
                        currentMode,
                        8000L
                    )
                ) {
                    Log.e(
                        "DashboardViewModel",
                        "Timeout waiting for opposite service cleanup: mode=$currentMode"
                    )
                    connectionState.value = ConnectionState.Error
                    errorEvents.tryEmit(
                        application.getString(
                            R.string.node_start_failed,
                            application.getString(R.string.common_timeout)
                        )
                    )
                    return
                }
                // A further half-second pause follows once the old mode reports stopped.
                delay(500L)
            }

            try {
                val configResult: ConfigRepository.ConfigGenerationResult? = withContext(Dispatchers.IO) {
                    val repository = ConfigRepository.getInstance(application)
                    val proxyOnly = (mode == TrafficCaptureMode.PROXY_ONLY)
                    // Generation runs on the IO dispatcher, and PROXY_ONLY asks for a proxy-only
                    // config.
                    repository.generateConfigFileResultForStart(proxyOnly = proxyOnly)
                }

                // A null result means generation failed; the repository's last recorded error is
                // preferred over the generic message.
                if (configResult == null) {
                    connectionState.value = ConnectionState.Error
                    val detail = configRepository.getLastConfigGenerationError()
                        ?: application.getString(R.string.dashboard_config_generation_failed)
                    errorEvents.tryEmit(detail)
                    return
                }

                // getOrThrow turns a failed Result into an exception for the generic catch below,
                // which sets Error.
                VpnServiceManager.startVpn(
                    context = application,
                    mode = mode,
                    configPath = configResult.path,
                    configRequestId = configResult.requestId,
                    allowConcurrentStart = true
                ).getOrThrow()
                startSucceeded = true

                // Any earlier acceptance watcher is cancelled so only the latest start reports.
                // The new one runs in viewModelScope and outlives this invocation.
                startupJob?.cancel()
                startupJob = viewModelScope.launch {
                    val result = try {
                        // The wait allows the manager's default timeout plus five seconds.
                        waitForCoreStartupAcceptance(
                            context = application,
                            timeoutMs = VpnServiceManager.DEFAULT_TIMEOUT_MS + 5_000L
                        )
                    } catch (e: CancellationException) {
                        // Cancellation, for example by a newer start, ends the watcher silently.
                        return@launch
                    }

                    if (!result.accepted) {
                        val msg = result.failureMessage
                            ?: application.getString(R.string.common_timeout)
                        errorEvents.tryEmit(
                            application.getString(
                                R.string.node_start_failed,
                                msg
                            )
                        )
                        // A rejected startup emits its message and then resets the state to Idle,
                        // not Error.
                        connectionState.value = ConnectionState.Idle
                        return@launch
                    }

                    // Fallback acceptance is only logged, with the accepted mode's name lowercased
                    // in the root locale.
                    if (result.usedFallback) {
                        AppLogger.Companion.getInstance().addLog(
                            "INFO [Startup] startup_acceptance=fallback mode=${result.acceptedMode.name.lowercase(java.util.Locale.ROOT)}",
                            false
                        )
                    }
                }
            } catch (e: CancellationException) {
            } catch (e: Exception) {
                // Other exceptions set Error and emit their message, while cancellation is caught
                // above without changing state.
                connectionState.value = ConnectionState.Error
                errorEvents.tryEmit(
                    application.getString(
                        R.string.node_start_failed,
                        e.message ?: ""
                    )
                )
            }
        }
    }
}
