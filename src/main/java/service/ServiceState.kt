package service

import android.content.Context
import com.brivetia.ralsavo.ipc.RalsaVoRemote

/** The service connection as the dashboard's refresh reads it: binding, the reported state and the bound flag (RalsaVoRemote's). */
object ServiceState {
    fun connect(context: Context) = RalsaVoRemote.ensureBound(context)

    val state: com.brivetia.ralsavo.service.ServiceState
        get() = RalsaVoRemote.state.value

    fun isBound(): Boolean = RalsaVoRemote.isBound()
}
