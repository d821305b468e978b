/*
 * Drives DashboardViewModel from a prepared one-profile setup and checks what its dashboard
 * actions and ping coroutine leave behind. Each test calls dashboard(), which resets the stored
 * settings and the cached database state, saves profile p1 with the trojan nodes hk and jp, makes
 * it active, and only then builds the view model. The consent test pulls started-service intents
 * from Robolectric's shadow application until one for ProxyOnlyService appears. The ping test
 * probes a local MockWebServer and then clears the shared traffic statistics it touched.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.ConnectionState
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dashboard's actions (DashboardActions): once the user has consented (kind 1) the proxy-only service is started
 * with the generated config; a node picked by name (kind 2) becomes the active node. The ping of the active node
 * (PingTestCoroutine) measures it.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun consentStartsTheServiceWithTheGeneratedConfig() {
        val vm = dashboard()

        // RESULT_OK stands for the user granting consent, and no data intent comes with it.
        DashboardActions(vm, 1).invoke(ActivityResult(Activity.RESULT_OK, null))

        val start = nextStartedService(ProxyOnlyService::class.java)
        assertEquals(ProxyOnlyService.ACTION_START, start.action)
        // The extra holds a file path, and the generated config in that file must mention the hk
        // tag in quotes.
        assertTrue(File(start.getStringExtra(ProxyOnlyService.EXTRA_CONFIG_PATH)!!).readText().contains("\"hk\""))
        // Robolectric records the start intent without running the service, so this reads the
        // state the view model set itself when it started.
        assertEquals(ConnectionState.Connecting, vm.connectionState.value)
    }

    @Test
    fun pickedNodeBecomesActive() {
        val vm = dashboard()

        DashboardActions(vm, 2).invoke("jp")

        // single fails unless exactly one node carries the active id.
        val active = vm.nodes.value.single { it.id == vm.activeNodeId.value }
        assertEquals("jp", active.name)
    }

    @Test
    fun pingMeasuresTheNode() {
        // One queued 204 answer is enough, because only one node is probed.
        val target = MockWebServer().apply { enqueue(MockResponse().setResponseCode(204)); start() }
        val vm = dashboard()
        runBlocking {
            // The latency URL points at the local server, so the probe never leaves the machine.
            vm.settings.updateSettings { it.copy(latencyTestUrl = target.url("/generate_204").toString()) }
            // Only the node named jp is pinged, so hk must stay without a latency.
            PingTestCoroutine(2, vm, "jp").invoke(this)
        }
        target.shutdown()
        // the probe's traffic went to the app-wide traffic statistics; later tests start without it
        repository.TrafficRepository.getInstance(app).run {
            nodeStats.clear()
            periodStats.clear()
        }
        // Any positive latency passes, because the exact value depends on timing.
        assertTrue(vm.nodes.value.single { it.name == "jp" }.latencyMs!! > 0)
        assertEquals(null, vm.nodes.value.single { it.name == "hk" }.latencyMs)
        // invoke ran to completion inside runBlocking, so the in-progress flag must already be
        // back to false.
        assertEquals(false, vm.pingInProgress.value)
    }

    private fun dashboard(): DashboardViewModel {
        MMKV.initialize(app)
        // Clears the cached database and settings store instances left by an earlier test.
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        runBlocking {
            // Proxy-only capture with TUN off is the mode in which the consent test expects
            // ProxyOnlyService.
            SettingsRepository.getInstance(app).updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.PROXY_ONLY, tunEnabled = false) }
            val repository = ConfigRepository.getInstance(app)
            // Waits for the repository's own startup load, when there is one, before the profile
            // is added.
            repository.initJob?.join()
            val config = RalsaVoConfig(
                outbounds = listOf(
                    Outbound(type = "trojan", tag = "hk", server = "127.0.0.1", serverPort = 443, password = "pw"),
                    Outbound(type = "trojan", tag = "jp", server = "127.0.0.1", serverPort = 443, password = "pw"),
                ),
            )
            repository.writeConfigFileOrThrow("p1", config)
            // The profile goes straight into the repository's state flow, and setActiveProfile
            // then picks it by id.
            repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
            repository.setActiveProfile("p1")
        }
        // The view model is built last, so it sees the profile and settings already in place.
        return DashboardViewModel(app)
    }

    private fun nextStartedService(service: Class<*>): Intent {
        // Polling gives up after 30 seconds with an IllegalStateException from check.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            // nextStartedService removes each intent it returns, so intents for other services are
            // dropped during the search.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == service.name }?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the start waits 500 ms after stopping the other mode
            // The short sleep lets coroutine threads outside the main looper make progress between
            // rounds.
            Thread.sleep(20)
        }
    }
}
