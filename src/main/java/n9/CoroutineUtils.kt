package n9

import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.service.ServiceState

/** The dashboard's reading of the service's state. */
object CoroutineUtils {
    /** The connection state [state] stands for; before the IPC is [bound] nothing is known, which shows as idle. */
    @JvmStatic
    fun toConnectionState(state: ServiceState, bound: Boolean): ConnectionState =
        if (!bound) {
            ConnectionState.Idle
        } else {
            when (state) {
                ServiceState.STARTING -> ConnectionState.Connecting
                ServiceState.RUNNING -> ConnectionState.Connected
                ServiceState.STOPPING -> ConnectionState.Disconnecting
                ServiceState.STOPPED -> ConnectionState.Idle
            }
        }
}
