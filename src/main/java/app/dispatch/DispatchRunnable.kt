package app.dispatch

import app.aidl.RalsaVoServiceCallback
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub

/**
 * The app's branch of the decompiled lambda group DispatchRunnable.java (its default kind; the other kinds are
 * library internals and stay out of the build): sends a newly registered IPC callback the service's current
 * state, as RalsaVoIpcStub.registerCallback posts it. Whatever the callback throws is dropped.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        val callback = target as RalsaVoServiceCallback
        try {
            callback.onMessage(RalsaVoIpcHub.activeLabel, RalsaVoIpcHub.status, RalsaVoIpcHub.currentState(), RalsaVoIpcHub.running)
        } catch (ignored: Throwable) {
        }
    }
}
