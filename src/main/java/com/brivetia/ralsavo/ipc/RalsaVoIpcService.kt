package com.brivetia.ralsavo.ipc

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.ralsavo.remote.RalsaVoIpcStub
import com.brivetia.ralsavo.service.ServiceState
import java.lang.ref.WeakReference

/**
 * The bound service that hosts the IPC binder (RalsaVoIpcStub) in the service process. While it lives the IPC hub holds it
 * (RalsaVoIpcHub.serviceRef).
 */
class RalsaVoIpcService : Service() {

    override fun onCreate() {
        super.onCreate()
        RalsaVoIpcHub.serviceRef = WeakReference(this)
    }

    private val binder = RalsaVoIpcStub()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        if (RalsaVoIpcHub.serviceRef?.get() === this) RalsaVoIpcHub.serviceRef = null
        super.onDestroy()
    }

    companion object {
        /** The service state a stored runtime state stands for: an active core runs, any other is stopped. */
        @JvmStatic
        fun mapRuntimeState(snapshot: VpnStateStore.RuntimeStateSnapshot): ServiceState =
            if (snapshot.active) ServiceState.RUNNING else ServiceState.STOPPED
    }
}
