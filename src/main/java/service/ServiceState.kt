package service

import android.content.Context
import com.brivetia.ralsavo.ipc.RalsaVoRemote

/** The UI process's view of the service over IPC: binds it ([connect]) and reads its published state. */
object ServiceState {
    @JvmStatic
    fun connect(context: Context) = RalsaVoRemote.ensureBound(context)

    @JvmStatic
    fun isBound(): Boolean = RalsaVoRemote.isBound()

    /** The state the service last published. */
    @JvmStatic
    val state: com.brivetia.ralsavo.service.ServiceState
        get() = RalsaVoRemote.state.value
}
