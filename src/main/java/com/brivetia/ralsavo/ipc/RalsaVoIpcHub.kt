package com.brivetia.ralsavo.ipc

import android.app.Service
import android.os.Handler
import android.os.Looper
import android.os.RemoteCallbackList
import android.util.Log
import app.aidl.RalsaVoServiceCallback
import com.brivetia.ralsavo.service.ServiceState
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.BackgroundPowerManager

/**
 * Service-side state of the IPC binder: what the running service last published (state, active
 * label, status, error) and the registered app callbacks, which are told every change through
 * onMessage(label, status, state ordinal, running). A failed start is published as STOPPED with the
 * status "error:<message>".
 */
object RalsaVoIpcHub {
    private const val TAG = "RalsaVoIpcHub"
    const val ERROR_PREFIX = "error:"

    @JvmField val stateNames: Array<String> = ServiceState.values().map { it.name }.toTypedArray()
    @JvmField val callbacks = RemoteCallbackList<RalsaVoServiceCallback>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val pendingRequests = ConcurrentHashMap<Long, Job>()
    @JvmField val lastBackgroundTime = AtomicLong(0L)

    @JvmField @Volatile var state: Int = ServiceState.STOPPED.ordinal
    @JvmField @Volatile var status: String = "stopped"
    @JvmField @Volatile var activeLabel: String? = null
    @JvmField @Volatile var running: Boolean = false
    @JvmField @Volatile var version: String = ""
    /** The bound IPC service (RalsaVoIpcService) while it lives. */
    @JvmField @Volatile var serviceRef: Reference<out Service>? = null
    /** The running VPN service's power saving, for the app's foreground/background reports. */
    @JvmField @Volatile var backgroundPower: BackgroundPowerManager? = null
    /** The same, under the name the Kotlin binder (RalsaVoAidlStub) and the service use. */
    var backgroundPowerManager: BackgroundPowerManager?
        get() = backgroundPower
        set(value) {
            backgroundPower = value
        }

    @JvmStatic
    fun currentState(): Int = state

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    /** Records the new state and tells every registered callback. */
    @JvmStatic
    @Synchronized // one broadcast at a time: services publish from several threads
    fun publish(newState: ServiceState, label: String?, newStatus: String) {
        state = newState.ordinal
        running = newState == ServiceState.RUNNING
        activeLabel = label
        status = newStatus
        log("state=${newState.name} status=$newStatus label=$label")
        val count = callbacks.beginBroadcast()
        try {
            for (i in 0 until count) {
                sendStateTo(callbacks.getBroadcastItem(i))
            }
        } finally {
            callbacks.finishBroadcast()
        }
    }

    /** Publishes a failed start: STOPPED, with the error as status. */
    @JvmStatic
    fun publishError(label: String?, message: String) {
        publish(ServiceState.STOPPED, label, ERROR_PREFIX + message)
    }

    @JvmStatic
    fun sendStateTo(callback: RalsaVoServiceCallback) {
        try {
            callback.onMessage(activeLabel, status, state, running)
        } catch (e: Exception) {
            Log.w(TAG, "callback failed: ${e.message}")
        }
    }

    /** Answers a pending request (a URL test) on every callback with its result. */
    @JvmStatic
    @Synchronized
    fun reportResult(requestId: Long, result: Int) {
        pendingRequests.remove(requestId)
        val count = callbacks.beginBroadcast()
        try {
            for (i in 0 until count) {
                try {
                    callbacks.getBroadcastItem(i).onEvent(requestId, result)
                } catch (e: Exception) {
                    Log.w(TAG, "onEvent failed: ${e.message}")
                }
            }
        } finally {
            callbacks.finishBroadcast()
        }
    }

    @JvmStatic
    fun attach(service: Service) {
        serviceRef = WeakReference(service)
    }
}
