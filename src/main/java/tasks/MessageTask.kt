package tasks

import com.brivetia.ralsavo.ipc.RalsaVoRemote

/**
 * A task posted to the IPC handler; [kind] 3 rebinds the service after its binder died, with the
 * client's backoff.
 */
class MessageTask(private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3) {
            RalsaVoRemote.scheduleReconnect()
        }
    }
}
