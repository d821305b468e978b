package com.brivetia.ralsavo

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import app.config.AppLogger
import app.ralsavo.remote.RuntimeMarker
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoIpcService
import com.brivetia.ralsavo.ipc.RalsaVoRemote
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.observe.awaitText
import com.brivetia.ralsavo.observe.openSettingsRow
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.TrafficPeriod
import repository.TrafficRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.service.EstablishingBuilder
import com.brivetia.ralsavo.service.ServiceState
import com.brivetia.ralsavo.service.VpnTileService
import com.brivetia.ralsavo.settings.openSettings
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.android.controller.ServiceController

/**
 * Connecting from the dashboard: the connect button starts the service the settings choose (proxy-only
 * here) with the generated config, the core runs it and the dashboard shows the state the service reports over
 * the IPC binding; the button again stops it. In VPN mode the user's consent is asked first, then the VPN service starts. A config the core refuses
 * leaves the dashboard in its error state, with the core's message. The proxy-only service shows its notification, and its
 * core's log lines reach the logs screen. A routing mode picked while connected restarts the
 * core on the new config (the VPN's core reloads it in place, and restarts after a TUN change); a start from the tile shows on the dashboard; the VPN's notification shows the live speed, and the traffic statistics count the VPN core's traffic under the selected node.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: on Robolectric's default 470dp the button's weighted box is left no height
class DashboardConnectTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val port = ServerSocket(0).use { it.localPort }
    private var proxy: ServiceController<ProxyOnlyService>? = null
    private val consent = Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog")
    private val app = mainActivityRule()

    /** Before the activity starts: a proxy-only profile and the IPC service the app binds to. */
    private val setup = object : ExternalResource() {
        override fun before() = runBlocking {
            // the services' and the IPC client's state is static and outlives a test
            ProxyOnlyService.isRunning = false
            ProxyOnlyService.isStarting = false
            ProxyOnlyService.reportError(null)
            RuntimeMarker.mark(RuntimeMode.NONE)
            RalsaVoRemote.release()
            RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
            ShadowVpnService.setPrepareResult(consent) // no consent given yet
            MMKV.initialize(context)
            AppDatabase.INSTANCE = null
            AppSettingsStore.instance = null
            SettingsRepository.getInstance(context).updateSettings {
                it.copy(trafficCaptureMode = TrafficCaptureMode.PROXY_ONLY, tunEnabled = false, proxyPort = port, routingMode = RoutingMode.RULE)
            }
            val repository = ConfigRepository.getInstance(context)
            repository.initJob?.join()
            val config = RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080)))
            repository.writeConfigFileOrThrow("p1", config)
            repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
            repository.setActiveProfile("p1")
            val binder = Robolectric.buildService(RalsaVoIpcService::class.java).create().get().onBind(Intent())
            shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RalsaVoIpcService::class.java), binder)
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(setup).around(app)

    @After
    fun stopCore() {
        proxy?.destroy()
        RalsaVoRemote.release()
        RalsaVoRemote.applyState(ServiceState.STOPPED, null, "stopped", false)
    }

    @Test
    fun connectButtonStartsTheCoreAndStopsIt() {
        showsState(R.string.connection_idle)
        pressConnect()
        val start = nextStartedService()
        assertEquals(ProxyOnlyService.ACTION_START, start.action)
        assertTrue(File(start.getStringExtra(ProxyOnlyService.EXTRA_CONFIG_PATH)!!).readText().contains("\"hk\""))
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        showsState(R.string.model_connection_connected)
        Socket("127.0.0.1", port).close() // the core listens on the proxy port
        assertFalse(consentAsked()) // proxy-only needs no VPN consent

        pressConnect()
        val stop = nextStartedService()
        assertEquals(ProxyOnlyService.ACTION_STOP, stop.action)
        proxy!!.withIntent(stop).startCommand(0, 2)
        showsState(R.string.connection_idle)
        assertTrue(proxy!!.get().isPortAvailable(port))
    }

    @Test
    fun proxyOnlyConnectShowsItsNotification() {
        pressConnect()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        showsState(R.string.model_connection_connected)
        val shown = shadowOf(proxy!!.get()).lastForegroundNotification
        assertEquals("Proxy-only running", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue(context.getSystemService(NotificationManager::class.java).getNotificationChannel(shown.channelId) != null)
        assertEquals("com.brivetia.ralsavo.MainActivity", shadowOf(shown.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun proxyOnlyCoresLinesReachTheLogsScreen() {
        AppLogger.getInstance().clearBuffer() // the log outlives a test: only this core's lines, all on the screen
        pressConnect()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        showsState(R.string.model_connection_connected)
        app.openSettingsRow(R.string.settings_logs)
        app.awaitText("tcp server started at 127.0.0.1:$port")
    }

    @Test
    fun vpnModeAsksForTheConsentThenStartsTheVpnService() {
        runBlocking { SettingsRepository.getInstance(context).updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true) } }
        pressConnect()
        waitFor { consentAsked() }
        assertTrue(generateSequence { shadowOf(context).nextStartedService }.none { it.action == RalsaVoService.ACTION_START })
        ShadowVpnService.setPrepareResult(null) // the user consents
        shadowOf(app.activity).receiveResult(consent, Activity.RESULT_OK, null)
        val start = nextStartedService(RalsaVoService::class.java)
        assertEquals(RalsaVoService.ACTION_START, start.action)
        assertTrue(File(start.getStringExtra("config_path")!!).readText().contains("\"hk\""))
    }

    @Test
    fun stopPressedWhileTheVpnConfigIsGeneratedShowsNoStartError() {
        runBlocking { SettingsRepository.getInstance(context).updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true) } }
        pressConnect()
        waitFor { consentAsked() }
        val repository = ConfigRepository.getInstance(context)
        val loaded = repository.initJob
        repository.initJob = Job() // the config generation waits until the user has pressed stop
        var vpn: ServiceController<RalsaVoService>? = null
        try {
            ShadowVpnService.setPrepareResult(null) // the user consents
            shadowOf(app.activity).receiveResult(consent, Activity.RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the pause after stopping the other mode
            pressConnect()
            val stop = nextStartedService(RalsaVoService::class.java)
            assertEquals(RalsaVoService.ACTION_STOP, stop.action)
            vpn = Robolectric.buildService(RalsaVoService::class.java, stop).create().startCommand(0, 1)
            showsState(R.string.connection_idle)
            app.waitForIdle()
            val shown = ShadowToast.getTextOfLatestToast().orEmpty()
            assertFalse(shown, shown.startsWith(context.getString(R.string.node_start_failed, ""))) // the stop is no failed start
        } finally {
            repository.initJob = loaded
            vpn?.destroy()
        }
    }

    @Test
    fun aStopWhoseReportsArriveTogetherEndsIdle() {
        runBlocking { SettingsRepository.getInstance(context).updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true) } }
        pressConnect()
        waitFor { consentAsked() }
        val repository = ConfigRepository.getInstance(context)
        val loaded = repository.initJob
        repository.initJob = Job() // the config generation waits until the user has pressed stop: the VPN never starts
        var vpn: ServiceController<RalsaVoService>? = null
        try {
            ShadowVpnService.setPrepareResult(null) // the user consents
            shadowOf(app.activity).receiveResult(consent, Activity.RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the pause after stopping the other mode
            pressConnect()
            val stop = nextStartedService(RalsaVoService::class.java)
            assertEquals(RalsaVoService.ACTION_STOP, stop.action)
            vpn = Robolectric.buildService(RalsaVoService::class.java, stop).create().startCommand(0, 1)
            // the service stops on its own thread; both its reports (STOPPING, STOPPED) land before the main thread runs again
            runBlocking { vpn.get().serviceScope.coroutineContext.job.children.toList().forEach { it.join() } }
            assertEquals(ServiceState.STOPPED, RalsaVoRemote.state.value)
            showsState(R.string.connection_idle)
        } finally {
            repository.initJob = loaded
            vpn?.destroy()
        }
    }

    @Test
    fun aStartRightAfterAStopStaysConnecting() {
        pressConnect()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        showsState(R.string.model_connection_connected)
        pressConnect()
        proxy!!.withIntent(nextStartedService()).startCommand(0, 2)
        showsState(R.string.connection_idle)
        val repository = ConfigRepository.getInstance(context)
        val loaded = repository.initJob
        repository.initJob = Job() // the new start's config generation takes its time
        try {
            pressConnect() // at once: the stop has only just settled
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // well past the settle after the stop
            app.waitForIdle()
            assertTrue(app.onAllNodesWithText(context.getString(R.string.connection_connecting)).fetchSemanticsNodes().isNotEmpty())
        } finally {
            repository.initJob = loaded
        }
    }

    @Test
    fun aConfigTheCoreRefusesShowsItsError() {
        runBlocking {
            val repository = ConfigRepository.getInstance(context)
            val bad = RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "bad", server = "127.0.0.1", serverPort = 70000)))
            repository.writeConfigFileOrThrow("p2", bad)
            repository._profiles.update { it + ProfileUi("p2", "Bad", ProfileType.Imported, null, 2L, true) }
            repository.setActiveProfile("p2")
        }
        pressConnect()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        showsState(R.string.model_connection_error)
        waitFor { ShadowToast.getTextOfLatestToast()?.endsWith("outbounds[1].server_port: invalid port: 70000") == true }

        // the good profile again: the next start waits for its own result, not the last one's error
        runBlocking { ConfigRepository.getInstance(context).setActiveProfile("p1") }
        pressConnect()
        val start = nextStartedService()
        app.waitForIdle()
        assertTrue(app.onAllNodesWithText(context.getString(R.string.model_connection_error)).fetchSemanticsNodes().isEmpty())
        proxy!!.withIntent(start).startCommand(0, 2)
        showsState(R.string.model_connection_connected)
    }

    @Test
    fun routingModePickedWhileConnectedRestartsTheCoreOnTheNewConfig() {
        pressConnect()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        showsState(R.string.model_connection_connected)

        app.onNodeWithText(context.getString(R.string.model_routing_mode_rule)).performClick()
        app.onNodeWithText(context.getString(R.string.model_routing_mode_global_direct)).performClick()
        val stop = nextStartedService()
        assertEquals(ProxyOnlyService.ACTION_STOP, stop.action)
        proxy!!.withIntent(stop).startCommand(0, 2)
        val start = nextStartedService()
        assertTrue(File(start.getStringExtra(ProxyOnlyService.EXTRA_CONFIG_PATH)!!).readText().contains("\"default_mode\":\"Direct\""))
        proxy!!.withIntent(start).startCommand(0, 3)
        showsState(R.string.model_connection_connected)
        Socket("127.0.0.1", port).close()
    }

    @Test
    @Config(shadows = [EstablishingBuilder::class])
    fun routingModePickedWhileTheVpnRunsReloadsItsCore() {
        runBlocking {
            SettingsRepository.getInstance(context).updateSettings {
                it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true, defaultRule = DefaultRule.PROXY)
            }
        }
        ShadowVpnService.setPrepareResult(null)
        pressConnect()
        val vpn = Robolectric.buildService(RalsaVoService::class.java, nextStartedService(RalsaVoService::class.java)).create()
        try {
            vpn.startCommand(0, 1)
            showsState(R.string.model_connection_connected)
            MockWebServer().use { server ->
                server.enqueue(MockResponse().setBody("ok"))
                val client = OkHttpClient.Builder().proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))).build()
                val fetch = { runCatching { client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.isSuccessful } }.getOrDefault(false) }
                assertFalse(fetch()) // through the node, which does not answer

                app.onNodeWithText(context.getString(R.string.model_routing_mode_rule)).performClick()
                app.onNodeWithText(context.getString(R.string.model_routing_mode_global_direct)).performClick()
                waitFor { fetch() } // the running core took the new config: direct
            }
            assertTrue(generateSequence { shadowOf(context).nextStartedService }.none { it.action == RalsaVoService.ACTION_STOP })
        } finally {
            vpn.destroy()
        }
    }

    @Test
    @Config(shadows = [EstablishingBuilder::class])
    fun aTunSettingChangedWhileTheVpnRunsRestartsIt() {
        val settings = SettingsRepository.getInstance(context)
        runBlocking { settings.updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true, tunMtu = 9000) } }
        ShadowVpnService.setPrepareResult(null)
        pressConnect()
        val vpn = Robolectric.buildService(RalsaVoService::class.java, nextStartedService(RalsaVoService::class.java)).create()
        try {
            vpn.startCommand(0, 1)
            showsState(R.string.model_connection_connected)
            runBlocking { settings.updateSettings { it.copy(tunMtu = 1400) } }
            app.onNodeWithText(context.getString(R.string.model_routing_mode_rule)).performClick()
            app.onNodeWithText(context.getString(R.string.model_routing_mode_global_direct)).performClick()
            assertEquals(RalsaVoService.ACTION_STOP, nextStartedService(RalsaVoService::class.java).action) // not reloaded in place
        } finally {
            vpn.destroy()
        }
    }

    @Test
    fun tileClickStartsTheCoreAndTheDashboardFollows() {
        showsState(R.string.connection_idle)
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        tile.onStartListening()
        tile.onClick()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        showsState(R.string.model_connection_connected)
        tile.onClick()
        proxy!!.withIntent(nextStartedService()).startCommand(0, 2)
        showsState(R.string.connection_idle)
    }

    @Test
    @Config(shadows = [EstablishingBuilder::class])
    fun vpnNotificationShowsTheLiveSpeed() {
        runBlocking {
            SettingsRepository.getInstance(context).updateSettings {
                it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true, routingMode = RoutingMode.GLOBAL_DIRECT, showNotificationSpeed = true)
            }
        }
        ShadowVpnService.setPrepareResult(null) // consent given before
        pressConnect()
        val vpn = Robolectric.buildService(RalsaVoService::class.java, nextStartedService(RalsaVoService::class.java)).create()
        try {
            vpn.startCommand(0, 1)
            showsState(R.string.model_connection_connected)
            val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
            MockWebServer().use { server ->
                server.enqueue(MockResponse().setBody("x".repeat(2_000_000)))
                val client = OkHttpClient.Builder().proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))).build()
                client.newCall(Request.Builder().url(server.url("/")).build()).execute().use { it.body!!.string() }
                // the status report after the download shows its speed; "↓ 0 B/s" before
                waitFor { notifications.allNotifications.any { speedOf(it).let { s -> s != null && !s.startsWith("0 ") } } }
                // and the traffic statistics count it under the selected node
                waitFor { TrafficRepository.getInstance(context).nodeStatsFor(TrafficPeriod.TODAY).any { it.nodeName == "hk" && it.downloadBytes >= 2_000_000 } }
            }
            // the settings' switch hides it in the running service's notification
            app.openSettings(R.string.settings_connection_startup, R.string.connection_settings_show_notification_speed)
            vpn.withIntent(nextStartedService(RalsaVoService::class.java)).startCommand(0, 2)
            assertTrue(notifications.allNotifications.none { speedOf(it) != null })
        } finally {
            vpn.destroy()
        }
    }

    /** The download speed a notification shows ("1.9 MB/s"), null without one. */
    private fun speedOf(notification: Notification): String? =
        notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()?.substringAfter("↓ ", "")?.ifEmpty { null }

    /** Whether the activity has started the VPN consent screen (after the dashboard's effects have run). */
    private fun consentAsked(): Boolean {
        app.waitForIdle()
        return generateSequence { shadowOf(app.activity).nextStartedActivity }.any { it.component == consent.component }
    }

    /** The dashboard's big button: the one clickable node without a text or a description. */
    private fun pressConnect() {
        app.onNode(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("", substring = true)).performClick()
    }

    private fun showsState(label: Int) = waitFor {
        app.onAllNodesWithText(context.getString(label)).fetchSemanticsNodes().isNotEmpty()
    }

    /** The next intent that started [service]. */
    private fun nextStartedService(service: Class<*> = ProxyOnlyService::class.java): Intent {
        var intent: Intent? = null
        waitFor {
            intent = shadowOf(context).nextStartedService?.takeIf { it.component?.className == service.name }
            intent != null
        }
        return intent!!
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out:\n" + app.onRoot().printToString() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the start waits 500 ms after stopping the other mode
            Thread.sleep(20)
        }
    }
}
