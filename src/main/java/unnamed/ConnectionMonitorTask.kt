/*
 * Runs one of several dashboard jobs against a DashboardViewModel, chosen by kind. The jobs are
 * refreshing all profiles, relaying remote errors, watching the active-node and readiness flows,
 * settling state after a stop, or toggling the connection. Status text goes out through the view
 * model's statusMessages, and the toggle keeps connectionState and disconnectDeadline in step
 * before it starts or stops the VPN.
 */
package unnamed

import android.os.SystemClock

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.repository.updateAllProfiles
import com.brivetia.ralsavo.service.ServiceState
import com.brivetia.ralsavo.viewmodel.DashboardViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class ConnectionMonitorTask(
    private val owner: DashboardViewModel,
    private val kind: Int,
) {
    public suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val messages = owner.statusMessages
                val context = owner.context
                // Loading text appears first and is then replaced by the refresh result's status
                // text.
                messages.tryEmit(context.getString(R.string.common_loading))
                val result = updateAllProfiles(owner.configRepository)
                messages.tryEmit(result.getStatusText(context))
            }
            1 -> {
                RalsaVoRemote.lastError.collect {
                    // Null errors are skipped, so only real error text reaches the status line.
                    if (it != null) {
                        owner.statusMessages.tryEmit(it)
                    }
                }
            }
            2 -> {
                owner.activeNodeFlow
                        .drop(1)
                        .distinctUntilChanged()
                        .collect { }
            }
            3 -> {
                // The first true condition wins: 3000 ms when the store reports the VPN active,
                // else 1000 ms if a reconnect is pending, else 300 ms.
                val delayMs = when {
                    VpnStateStore.getActive() -> 3000L
                    owner.reconnectPending -> 1000L
                    else -> 300L
                }
                delay(delayMs)
                // Only a fully stopped service triggers handleServiceStopped. The pending flag and
                // job are cleared either way.
                if (RalsaVoRemote.state.value == ServiceState.STOPPED) {
                    owner.handleServiceStopped()
                }
                owner.reconnectPending = false
                owner.pendingJob = null
            }
            4 -> {
                RalsaVoRemote.readiness.collect { }
            }
            else -> {
                val cur = owner.connectionState.value
                    when (cur) {
                        ConnectionState.Idle -> {
                            // The deadline lies 60000 ms past elapsedRealtime, so a start at 5000
                            // ms gives 65000 ms.
                            owner.disconnectDeadline = SystemClock.elapsedRealtime() + 60000L
                            owner.connectionState.value = ConnectionState.Connecting
                            owner.startConnection()
                        }
                        ConnectionState.Connecting, ConnectionState.Connected -> {
                            // Stopping clears the deadline before the state becomes Disconnecting.
                            owner.disconnectDeadline = null
                            owner.connectionState.value = ConnectionState.Disconnecting
                            BoxWrapperManager.stopVpn(owner)
                        }
                        // A disconnect already in progress is left alone.
                        ConnectionState.Disconnecting -> {
                        }
                        ConnectionState.Error -> {
                            // From Error, a service that is still stopping is driven to
                            // Disconnecting; otherwise the connection is retried as it would be
                            // from Idle.
                            if (RalsaVoRemote.state.value == ServiceState.STOPPING) {
                                owner.disconnectDeadline = null
                                owner.connectionState.value = ConnectionState.Disconnecting
                                BoxWrapperManager.stopVpn(owner)
                            } else {
                                owner.disconnectDeadline = SystemClock.elapsedRealtime() + 60000L
                                owner.connectionState.value = ConnectionState.Connecting
                                owner.startConnection()
                            }
                        }
                    }
            }
        }
    }
}
