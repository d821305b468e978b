package com.brivetia.ralsavo.ipc

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.aidl.RalsaVoServiceProxy
import app.ralsavo.remote.RuntimeMarker
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.service.ServiceState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IPC binder: the app binds the IPC service and learns the service's state through it. */
@RunWith(RobolectricTestRunner::class)
class RalsaVoIpcServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    @After
    fun unbind() {
        // the client's binding is static and outlives a test (MainActivity's start asks for one)
        RalsaVoRemote.release()
        RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
    }

    @Test
    fun theAppBindsAndGetsTheStateThroughTheBinder() {
        RalsaVoIpcHub.publish(ServiceState.RUNNING, "hk", "running")
        val binder = Robolectric.buildService(RalsaVoIpcService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RalsaVoIpcService::class.java), binder)

        RalsaVoRemote.ensureBound(app)
        shadowOf(Looper.getMainLooper()).idle()

        // the registered callback was sent the current state, label included (a state query does not carry it)
        assertEquals(ServiceState.RUNNING, RalsaVoRemote.state.value)
        assertEquals("hk", RalsaVoRemote.activeLabel.value)
        assertEquals(true, RalsaVoRemote.isRunning.value)
        // a call from another process goes through onTransact
        val proxy = RalsaVoServiceProxy().apply { remote = binder }
        assertEquals("running", proxy.status)
        assertEquals(ServiceState.RUNNING.ordinal, proxy.state)
    }

    @Test
    fun aLostBindingWhileTheProxyCoreRunsKeepsTheStateAndRebinds() {
        RalsaVoIpcHub.publish(ServiceState.RUNNING, "hk", "running")
        val component = ComponentName(app, RalsaVoIpcService::class.java)
        val binder = Robolectric.buildService(RalsaVoIpcService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
        RalsaVoRemote.ensureBound(app)
        shadowOf(Looper.getMainLooper()).idle()
        RuntimeMarker.mark(RuntimeMode.PROXY) // the proxy core runs in this process
        try {
            shadowOf(app).boundServiceConnections.last().onServiceDisconnected(component)

            assertEquals(ServiceState.RUNNING, RalsaVoRemote.state.value)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the first reconnect's backoff
            assertTrue(RalsaVoRemote.isBound())
        } finally {
            RuntimeMarker.mark(RuntimeMode.NONE)
        }
    }
}
