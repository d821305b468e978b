/*
 * Drives the app's start and stop paths under Robolectric and checks what they leave behind: the
 * state and status published on RalsaVoIpcHub, ProxyOnlyService's static flags and last error, and
 * whether the proxy port accepts connections. Each test triggers a toggle through the shortcut
 * activity, a tile click or a direct intent. It then takes the resulting start intent from the
 * shadow application and builds the service from it by hand, because Robolectric records started
 * services instead of running them. @Before resets the static service state and rebuilds the
 * stores for every test, and @After destroys any ProxyOnlyService the test stored in proxy.
 */
package com.brivetia.ralsavo.service

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import app.ralsavo.remote.RuntimeMarker
import app.ralsavo.remote.RuntimeMode
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.ipc.RalsaVoIpcService
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.generateConfigFileResultForStart
import com.brivetia.ralsavo.ui.ShortcutActivity
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.android.controller.ServiceController

/**
 * The quick toggles, from the components Android calls (the shortcut activity, the tile's click),
 * in proxy-only mode: the config is generated from the active profile, the service started with
 * it runs the core on the proxy port, and the next toggle stops it.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectToggleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val port = ServerSocket(0).use { it.localPort }
    private var proxy: ServiceController<ProxyOnlyService>? = null

    @Before
    fun proxyOnlyProfile() = runBlocking {
        // the services' state is static and outlives a test
        ProxyOnlyService.isRunning = false
        ProxyOnlyService.isStarting = false // a failed start's last step runs on a main looper the test no longer idles
        // Passes null as the error, so the lastErrorFlow checks below do not see an error left by
        // an earlier test.
        ProxyOnlyService.reportError(null)
        RuntimeMarker.mark(RuntimeMode.NONE)
        // MMKV must be initialized before the settings and config stores below are created.
        MMKV.initialize(app)
        // Drops the cached database and settings-store singletons, so getInstance builds them
        // again for this test rather than reusing an earlier test's.
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
        // Proxy-only capture on the chosen port makes a toggle start ProxyOnlyService; the VPN
        // tests switch this back to VPN themselves.
        SettingsRepository.getInstance(app).updateSettings {
            it.copy(trafficCaptureMode = TrafficCaptureMode.PROXY_ONLY, proxyPort = port)
        }
        val repository = ConfigRepository.getInstance(app)
        // Joins the repository's startup job, when there is one, before the profile list is
        // changed below.
        repository.initJob?.join()
        // One SOCKS outbound tagged hk; startWithoutAConfigGeneratesItFirst looks for that tag in
        // the generated file.
        val config = RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080)))
        repository.writeConfigFileOrThrow("p1", config)
        // Registers p1 in the in-memory profile list next to the config file written above, so it
        // can be made active and starts generate their config from it.
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")
    }

    @After
    fun stopCore() {
        // Runs the service's destroy path, so a core left running does not keep the port or the
        // static state into the next test.
        proxy?.destroy()
    }

    @Test
    fun shortcutStartsAndStopsTheCore() {
        toggleByShortcut()
        val start = nextStartedService()
        assertEquals(ProxyOnlyService.ACTION_START, start.action)
        // Flags 0 and start id 1; later commands sent to the same controller use ids 2 and 3.
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal }
        waitFor { RalsaVoIpcHub.status.startsWith("proxy ") } // set just after the state
        assertEquals("proxy 127.0.0.1:$port", RalsaVoIpcHub.status)
        // Connecting proves the core listens on the configured port; a refused connection throws
        // and fails the test.
        Socket("127.0.0.1", port).close()

        // The same toggle sent again while the core runs yields a stop intent instead of a start.
        toggleByShortcut()
        val stop = nextStartedService()
        assertEquals(ProxyOnlyService.ACTION_STOP, stop.action)
        // withIntent delivers the stop to the same service instance that started the core.
        proxy!!.withIntent(stop).startCommand(0, 2)
        waitFor { RalsaVoIpcHub.state == ServiceState.STOPPED.ordinal }
        // The port can be bound again only if the core closed its listener.
        assertTrue(proxy!!.get().isPortAvailable(port))
    }

    /** A stop sent while the start still waits for the proxy port closes the server that start then opens. */
    @Test
    fun aStopDuringTheStartReleasesThePort() {
        val holder = ServerSocket(port, 1, InetAddress.getLoopbackAddress()) // the start waits until it is closed
        toggleByShortcut()
        // This start cannot open its server yet, because holder occupies the port.
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        // The stop arrives while the start still waits, before holder is closed.
        proxy!!.withIntent(Intent(ProxyOnlyService.ACTION_STOP)).startCommand(0, 2)
        holder.close()
        waitFor { RalsaVoIpcHub.state == ServiceState.STOPPED.ordinal }
        // Passes only if the server opened after holder's close was shut by the earlier stop.
        assertTrue(proxy!!.get().isPortAvailable(port))
    }

    @Test
    fun tileClickStartsTheCoreAndShowsActive() {
        // The tile service is driven directly: onStartListening and then onClick stand in for the
        // system showing and tapping the tile.
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        tile.onStartListening()
        tile.onClick()
        val start = nextStartedService()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal }

        // The refresh is sent only after the core reports RUNNING, so the tile reads the state of
        // a running core.
        tile.onStartCommand(Intent(VpnTileService.ACTION_REFRESH_TILE), 0, 1)
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
    }

    @Test
    fun coreRefusingTheGeneratedConfigReportsItsError() = runBlocking {
        val repository = ConfigRepository.getInstance(app)
        // 70000 is above 65535, the largest TCP port, so the core rejects this outbound.
        val bad = RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "bad", server = "127.0.0.1", serverPort = 70000)))
        repository.writeConfigFileOrThrow("p2", bad)
        repository._profiles.update { it + ProfileUi("p2", "Bad", ProfileType.Imported, null, 2L, true) }
        // Making p2 active means the next toggle generates its config from the bad outbound.
        repository.setActiveProfile("p2")

        toggleByShortcut()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        waitFor { RalsaVoIpcHub.status.startsWith(RalsaVoIpcHub.ERROR_PREFIX) }
        // The whole status is passed as the message, so a failure shows what the core actually
        // reported.
        assertTrue(RalsaVoIpcHub.status, RalsaVoIpcHub.status.endsWith("outbounds[1].server_port: invalid port: 70000"))
        // The hub's status and the service's lastErrorFlow carry the same text once ERROR_PREFIX
        // is stripped.
        assertEquals(RalsaVoIpcHub.status.removePrefix(RalsaVoIpcHub.ERROR_PREFIX), ProxyOnlyService.lastErrorFlow.value)
        assertEquals(false, ProxyOnlyService.isRunning)
    }

    @Test
    fun aConfigTheRunningCoreRefusesLeavesItRunning() = runBlocking {
        toggleByShortcut()
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, nextStartedService()).create().startCommand(0, 1)
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal }
        val repository = ConfigRepository.getInstance(app)
        val bad = RalsaVoConfig(outbounds = listOf(Outbound(type = "socks", tag = "bad", server = "127.0.0.1", serverPort = 70000)))
        repository.writeConfigFileOrThrow("p2", bad)
        repository._profiles.update { it + ProfileUi("p2", "Bad", ProfileType.Imported, null, 2L, true) }
        repository.setActiveProfile("p2")
        // Builds the start config from the now-active bad profile and sends its path to the
        // already running service as a new START.
        val refused = repository.generateConfigFileResultForStart(proxyOnly = true)!!.path
        proxy!!.withIntent(Intent(ProxyOnlyService.ACTION_START).putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, refused)).startCommand(0, 2)
        waitFor { ProxyOnlyService.lastErrorFlow.value != null && ProxyOnlyService.isRunning } // the core kept its old config
        // The listener from the first config still answers on the port.
        Socket("127.0.0.1", port).close()

        repository.setActiveProfile("p1")
        val good = repository.generateConfigFileResultForStart(proxyOnly = true)!!.path
        // Restarting with p1's config on the running service must clear the error recorded by the
        // refused start.
        proxy!!.withIntent(Intent(ProxyOnlyService.ACTION_START).putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, good)).startCommand(0, 3)
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal && ProxyOnlyService.lastErrorFlow.value == null }
        Socket("127.0.0.1", port).close()
    }

    @Test
    @Config(shadows = [EstablishingBuilder::class])
    fun vpnModeStartsTheVpnServiceWithATun() {
        // VPN capture with the TUN enabled makes the shortcut start RalsaVoService instead of
        // ProxyOnlyService.
        runBlocking { SettingsRepository.getInstance(app).updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true) } }
        ShadowVpnService.setPrepareResult(null) // the user has consented to the VPN
        toggleByShortcut()
        // RalsaVoService is named here because nextStartedService looks for ProxyOnlyService by
        // default.
        val vpn = Robolectric.buildService(RalsaVoService::class.java, nextStartedService(RalsaVoService::class.java)).create()
        // This controller is not stored in proxy, so @After would not destroy it; the finally
        // block does.
        try {
            vpn.startCommand(0, 1)
            waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal }
            // EstablishingBuilder, installed through @Config, is what lets establish return a
            // descriptor here.
            assertTrue(vpn.get().vpnInterface != null)
            // The VPN config still carries the proxy inbound on the port set in @Before.
            Socket("127.0.0.1", port).close()
        } finally {
            vpn.destroy()
        }
    }

    @Test
    fun startWithoutAConfigGeneratesItFirst() {
        // ACTION_START without EXTRA_CONFIG_PATH: the service generates the config and starts
        // itself again with its path, which appears as the next started intent.
        proxy = Robolectric.buildService(ProxyOnlyService::class.java, Intent(ProxyOnlyService.ACTION_START)).create().startCommand(0, 1)
        val start = nextStartedService()
        // The hk tag from @Before's profile, quoted as JSON writes it, must appear in the
        // generated file.
        assertTrue(File(start.getStringExtra(ProxyOnlyService.EXTRA_CONFIG_PATH)!!).readText().contains("\"hk\""))
        proxy!!.withIntent(start).startCommand(0, 2)
        waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal }
        Socket("127.0.0.1", port).close()
    }

    @Test
    @Config(shadows = [EstablishingBuilder::class])
    fun updateSettingReloadsTheRunningCore() {
        runBlocking { SettingsRepository.getInstance(app).updateSettings { it.copy(trafficCaptureMode = TrafficCaptureMode.VPN, tunEnabled = true) } }
        ShadowVpnService.setPrepareResult(null)
        toggleByShortcut()
        val vpn = Robolectric.buildService(RalsaVoService::class.java, nextStartedService(RalsaVoService::class.java)).create()
        try {
            vpn.startCommand(0, 1)
            waitFor { RalsaVoIpcHub.state == ServiceState.RUNNING.ordinal }
            val newPort = ServerSocket(0).use { it.localPort }
            runBlocking {
                SettingsRepository.getInstance(app).updateSettings { it.copy(proxyPort = newPort) }
                // The config is regenerated with the new port before the reload is sent, since
                // ACTION_UPDATE_SETTING carries no config path.
                ConfigRepository.getInstance(app).generateConfigFileResultForStart(proxyOnly = false)
            }
            vpn.withIntent(Intent(RalsaVoService.ACTION_UPDATE_SETTING)).startCommand(0, 2)
            // runCatching turns a refused connection into a retry while the core reloads.
            waitFor { runCatching { Socket("127.0.0.1", newPort).close() }.isSuccess }
            waitFor { runCatching { Socket("127.0.0.1", port).close() }.isFailure } // the old inbound is gone
        } finally {
            vpn.destroy()
        }
    }

    @Test
    fun boundTileShowsTheStoppedServiceOverAStaleSavedState() {
        VpnTileService.saveActiveState(app, true) // left by a proxy core that ended without its stop
        // Publishes STOPPED to the hub, which the IPC service's binder reports to the tile once it
        // binds.
        RalsaVoIpcHub.publish(ServiceState.STOPPED, null, "stopped")
        val binder = Robolectric.buildService(RalsaVoIpcService::class.java).create().get().onBind(Intent())
        // Registers the IPC binder with the shadow application, so the tile's bindService gets it
        // connected.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RalsaVoIpcService::class.java), binder)
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        tile.onStartListening()
        // Idling runs the bind callback and the tile update that follows on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(tile.serviceBound)
        // The bound service's STOPPED state wins over the true saved by saveActiveState above.
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }

    private fun toggleByShortcut() {
        // ShortcutActivity's base is a compile-time alias of ComponentActivity: the test compiler sees no Activity
        @Suppress("UNCHECKED_CAST")
        val activity = (ShortcutActivity::class.java as Class<*>) as Class<Activity>
        // setup() takes the activity through create, start and resume; the TOGGLE action is what
        // makes it start or stop the core.
        Robolectric.buildActivity(activity, Intent("com.brivetia.ralsavo.action.TOGGLE")).setup()
    }

    /** The next intent that started [service] (the tile's bind of the IPC service shows up here too). */
    private fun nextStartedService(service: Class<*> = ProxyOnlyService::class.java): Intent {
        var intent: Intent? = null
        waitFor {
            // nextStartedService removes each intent it returns, so intents for other components
            // are discarded while polling.
            intent = shadowOf(app).nextStartedService?.takeIf { it.component?.className == service.name }
            intent != null
        }
        return intent!!
    }

    /**
     * Polls condition for up to 30 s, idling the main looper before each retry so posted callbacks
     * run, and sleeping 20 ms to give work on other threads time; on timeout check throws
     * IllegalStateException "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/** VpnService.Builder.establish() under Robolectric gives no TUN: this one opens a file in its place. */
@Implements(VpnService.Builder::class)
class EstablishingBuilder {
    @Implementation
    fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
}
