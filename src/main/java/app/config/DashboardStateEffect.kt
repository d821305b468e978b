/*
 * MainScreen's effect on the service state: keyed on the auto-connect setting, the dashboard's
 * connection state and the service's running/starting/stopping flags. It brings the dashboard's
 * state in line with what the service reports, and once per app start, with auto-connect on and
 * nothing running, runs the auto-connect (unnamed.AutoConnectWorker: it binds the service, checks
 * again after a pause and starts the connection the way the dashboard's button does).
 */
package app.config

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.AutoConnectWorker
import unnamed.ty1

class DashboardStateEffect(
    private val viewModel: DashboardViewModel,
    private val settings: State<AppSettings?>,
    private val connectionState: State<ConnectionState>,
    private val running: State<Boolean>,
    private val starting: State<Boolean>,
    private val stopping: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = connectionState.value
        when {
            running.value -> if (state != ConnectionState.Connected) viewModel.updateConnectionState(ConnectionState.Connected)
            starting.value -> if (state != ConnectionState.Connecting) viewModel.updateConnectionState(ConnectionState.Connecting)
            stopping.value -> if (state != ConnectionState.Disconnecting) viewModel.updateConnectionState(ConnectionState.Disconnecting)
            state == ConnectionState.Idle && settings.value?.autoConnect == true && !autoConnectDone.value -> {
                @Suppress("UNCHECKED_CAST")
                AutoConnectWorker(viewModel.context, viewModel, autoConnectDone, settings as ty1<AppSettings>, connectionState as ty1<ConnectionState>).run()
            }
        }
    }

    private companion object {
        /** Auto-connect acts once a process: after the user stops, the dashboard stays idle. */
        @Suppress("UNCHECKED_CAST")
        val autoConnectDone = mutableStateOf(false) as ty1<Boolean>
    }
}
