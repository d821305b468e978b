/*
 * Starts the proxy or VPN service in the mode chosen by settings and hands off to
 * ConnectionPollCoroutine. It cancels the pending settle job and then reads the settings. In VPN
 * mode it first checks the VPN permission, and it marks Connecting and clears the last service
 * error. Next it asks the service of the other mode to stop and waits for it, then generates the
 * config on the IO dispatcher and starts the chosen service with that config's path. Config or
 * start failures show an error for two seconds and then clear the status message. A successful
 * start returns early and leaves the status to the poll job.
 */
package com.brivetia.ralsavo.viewmodel

import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.config.GeneratedConfig
import com.brivetia.ralsavo.repository.SettingsRepository
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.ipc.RalsaVoRemote as ServiceState
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class StartServiceCoroutine(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new start supersedes the settle check of the last stop, which would take this start's
        // still-STOPPED service for that stop's end and set the dashboard idle while it connects.
        viewModel.pendingJob?.cancel(null)
        viewModel.pendingJob = null
        val application = viewModel.application
        val connectionState = viewModel.connectionState
        val statusMessage = viewModel.statusMessage
        val actionRequest = viewModel.vpnPermission

        // A failed settings read falls back to proxy mode
        val settings: AppSettings? = runCatching {
            SettingsRepository.getInstance(application).settings.first()
        }.getOrNull()
        // For example, a failed read gives null settings, which selects PROXY, and vpnEnabled
        // false also selects PROXY.
        val mode = if (settings != null && settings.vpnEnabled) {
            RuntimeMode.VPN
        } else {
            RuntimeMode.PROXY
        }

        if (settings != null && settings.vpnEnabled) {
            // prepare returns an Intent when the user has not yet granted VPN consent. In that
            // case the flag is raised and this call ends before the connection state is touched.
            val intent = VpnService.prepare(application)
            if (intent != null) {
                actionRequest.value = true
                return
            }
        }

        connectionState.value = ConnectionState.Connecting
        ServiceState.clearLastErrorForNewStart() // the poll below must not take the last start's error for this one's

        // Stop the service of the other mode before starting
        var stoppedOpposite = false
        // Ordinal 1 stops ProxyOnlyService and ordinal 2 stops RalsaVoService. Any other ordinal
        // stops nothing and skips the wait below.
        when (mode.ordinal) {
            1 -> {
                try {
                    // Errors from the stop request are swallowed, and stoppedOpposite is still
                    // set, so the wait below runs either way.
                    application.startService(Intent(application, ProxyOnlyService::class.java).apply {
                        action = "com.brivetia.ralsavo.STOP"
                    })
                } catch (e: Throwable) {
                }
                stoppedOpposite = true
            }
            2 -> {
                try {
                    application.startService(Intent(application, RalsaVoService::class.java).apply {
                        action = "com.brivetia.ralsavo.STOP"
                    })
                } catch (e: Throwable) {
                }
                stoppedOpposite = true
            }
        }

        if (stoppedOpposite) {
            // The wait happens only while a service reports running or stopping. A timeout after 8
            // s is logged and the start continues anyway.
            if (ServiceState.isRunning.value || ServiceState.isStopping.value) {
                try {
                    withTimeout(8000L, PrepareRestartCoroutine(0))
                } catch (e: TimeoutCancellationException) {
                    Log.w("DashboardViewModel", "Timeout waiting for opposite service to stop")
                }
            }
            // This extra 500 ms pause follows every stop request, even when no wait was needed.
            delay(500L)
        }

        try {
            // A null result means config generation failed. A result of another type makes the
            // cast throw, which the generic catch reports as a start failure.
            val result = withContext(Dispatchers.IO) { viewModel.ServiceReadyCoroutine(application) }

            val config = result as GeneratedConfig?
            if (config == null) {
                connectionState.value = ConnectionState.Error
                statusMessage.value = application.getString(R.string.dashboard_config_generation_failed)
                delay(2000L)
            } else {
                val serviceIntent = if (mode == RuntimeMode.VPN) {
                    Intent(application, RalsaVoService::class.java).apply {
                        action = "com.brivetia.ralsavo.START"
                        putExtra("config_path", config.path)
                        putExtra("clean_cache", true)
                    }
                } else {
                    Intent(application, ProxyOnlyService::class.java).apply {
                        action = "com.brivetia.ralsavo.START"
                        putExtra("config_path", config.path)
                        putExtra("clean_cache", true)
                    }
                }
                // From API 26 the service must be started with startForegroundService, which
                // requires it to call startForeground shortly after it starts.
                if (Build.VERSION.SDK_INT >= 26) {
                    application.startForegroundService(serviceIntent)
                } else {
                    application.startService(serviceIntent)
                }
                // Any previous poll job is cancelled so that only one poll updates the dashboard.
                viewModel.startJob?.cancel(null)
                viewModel.startJob = viewModel.viewModelScope.launch(block = ConnectionPollCoroutine(viewModel))
                // Returning here skips the status reset at the end, so the poll controls the
                // message from now on.
                return
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            connectionState.value = ConnectionState.Error
            statusMessage.value = application.getString(R.string.node_start_failed, e.message ?: "")
            delay(2000L)
        }
        // This is reached only on the failure paths, after their two-second error display.
        statusMessage.value = null
    }
}
