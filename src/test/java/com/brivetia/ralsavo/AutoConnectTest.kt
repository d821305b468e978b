/*
 * Launches MainActivity with auto-connect on and an active proxy-only profile, and watches which
 * services the app starts. The rule chain runs setUp before the activity launches, choosing from
 * the test's name the core state the IPC hub reports, so the dashboard's effect sees that state
 * when it first runs. startedCore then advances the Compose clock and the main looper for up to
 * eight seconds and returns the first start of ProxyOnlyService, or null. off turns auto-connect
 * back off and resets the IPC state, which is static and outlives a test.
 */
package com.brivetia.ralsavo

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import app.config.DashboardStateEffect
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoIpcService
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.ServiceState
import com.tencent.mmkv.MMKV
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With auto-connect on, opening the app connects with the active profile; a core already running is left alone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AutoConnectTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** A proxy-only profile, auto-connect on, the IPC service bound, and a new process (auto-connect acts once per process). */
    private fun setUp(coreState: ServiceState) = runBlocking {
        // Reached by reflection and read with get(null), so it is a static field; setting it to
        // false lets auto-connect act again in this test.
        @Suppress("UNCHECKED_CAST")
        (DashboardStateEffect::class.java.getDeclaredField("autoConnectDone").apply { isAccessible = true }.get(null) as MutableState<Boolean>).value = false
        ProxyOnlyService.isRunning = false
        RalsaVoRemote.release()
        // The message is the state's name in lowercase, such as running for RUNNING.
        RalsaVoIpcHub.publish(coreState, null, coreState.name.lowercase())
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        // Proxy-only with TUN off, so the start the tests look for is one of ProxyOnlyService.
        SettingsRepository.getInstance(context).updateSettings {
            it.copy(trafficCaptureMode = TrafficCaptureMode.PROXY_ONLY, tunEnabled = false, autoConnect = true)
        }
        val repository = ConfigRepository.getInstance(context)
        // Waits for the repository's initial load, if any, before the profile is written.
        repository.initJob?.join()
        repository.writeConfigFileOrThrow("auto", RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "auto-hk", server = "127.0.0.1", serverPort = 1080))))
        repository._profiles.update { it + ProfileUi("auto", "Auto", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("auto")
        // The binder of a created RalsaVoIpcService is registered with the shadow, so the app's
        // bindService to that component receives it.
        val binder = Robolectric.buildService(RalsaVoIpcService::class.java).create().get().onBind(Intent())
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RalsaVoIpcService::class.java), binder)
    }

    @After
    fun off() = runBlocking {
        SettingsRepository.getInstance(context).updateSettings { it.copy(autoConnect = false) }
        RalsaVoRemote.release()
        RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
        RalsaVoRemote.applyState(ServiceState.STOPPED, null, "stopped", false)
        // Makes runBlocking return Unit, so off is a void method as JUnit requires of an @After
        // method; otherwise it would return whatever applyState returns.
        Unit
    }

    /**
     * The activity rule; it runs inside setup, as rules below arranges.
     */
    private val app = mainActivityRule()

    /** Before the activity starts: the core stopped, or already running for the test whose name says so. */
    private val setup = TestRule { base, test ->
        object : Statement() {
            override fun evaluate() {
                // Only methods whose names start with aCoreAlreadyRunning get RUNNING; all others
                // start from STOPPED.
                setUp(if (test.methodName.startsWith("aCoreAlreadyRunning")) ServiceState.RUNNING else ServiceState.STOPPED)
                base.evaluate()
            }
        }
    }

    /**
     * setup is the outer rule, so setUp finishes before app launches the activity.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(setup).around(app)

    /** Gives the dashboard's effect time to bind, wait and start: the next start of [ProxyOnlyService]. */
    private fun startedCore(): Intent? {
        // A wall-clock limit; the second test waits the full eight seconds to show that nothing
        // starts.
        val deadline = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < deadline) {
            app.mainClock.advanceTimeBy(200) // the effect's own waits
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Drains every queued started service: intents for other services are dropped, and the
            // first ProxyOnlyService intent ends the wait.
            generateSequence { shadowOf(context).nextStartedService }
                .firstOrNull { it.component?.className == ProxyOnlyService::class.java.name }?.let { return it }
            // Lets other threads progress between rounds.
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun openingTheAppStartsTheActiveProfile() {
        val start = startedCore()!!
        assertEquals(ProxyOnlyService.ACTION_START, start.action)
    }

    @Test
    fun aCoreAlreadyRunningIsNotStartedAgain() {
        // null means no ProxyOnlyService start within the eight seconds.
        assertNull(startedCore())
    }
}
