package app.ralsavo.remote

import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.service.ServiceState

/** The service's state as the app's side of the IPC holds it ([RalsaVoRemote]), for the dashboard's collector. */
object ServiceStateStore {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val state: z8.o0_2<ServiceState> = RalsaVoRemote.state as z8.o0_2<ServiceState>

    /** Whether the state is the service's own: false until the IPC is bound. */
    @JvmStatic
    fun current(): Boolean = RalsaVoRemote.isBound()
}
