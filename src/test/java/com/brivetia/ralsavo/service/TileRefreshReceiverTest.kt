/*
 * Starts the proxy-only service from its start intent and checks that a tile already listening
 * turns from inactive to active with no IPC binding. The test frees a port, stores it as the proxy
 * port and writes a config that listens on it. It then creates the tile service, starts the proxy
 * and polls the main looper until the tile flips or 30 s pass. The finally block stops the service
 * and restores the default port so later tests see unchanged settings.
 */
package com.brivetia.ralsavo.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.Tile
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.ipc.RalsaVoIpcHub
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.SettingsRepository
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The proxy core's start records it and sends REFRESH_TILE: the listening tile's TileRefreshReceiver redraws it. */
@RunWith(RobolectricTestRunner::class)
class TileRefreshReceiverTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theProxyCoresStartRedrawsTheListeningTile() {
        MMKV.initialize(context)
        ProxyOnlyService.isRunning = false
        // Port 0 lets the OS pick a free port, and the socket is closed at once so the proxy core
        // can bind the same number.
        val port = ServerSocket(0).use { it.localPort }
        runBlocking { SettingsRepository.getInstance(context).updateSettings { it.copy(proxyPort = port) } }
        val config = File(context.filesDir, "tile-refresh.json").apply {
            writeText("""{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$port}],"outbounds":[{"type":"direct","tag":"direct"}]}""")
        }
        val tile = Robolectric.buildService(VpnTileService::class.java).create().get()
        tile.onStartListening()
        shadowOf(Looper.getMainLooper()).idle()
        // idle() first runs whatever the main looper has queued, so the inactive state is read
        // after onStartListening's effects settle.
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        val start = Intent(ProxyOnlyService.ACTION_START).putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, config.path)
        val proxy = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        try {
            val deadline = System.currentTimeMillis() + 30_000
            // Robolectric does not advance the main looper on its own, so each pass runs it and
            // sleeps 20 ms. The loop ends on ACTIVE or after 30 s, and the asserts below report
            // which.
            while (tile.qsTile.state != Tile.STATE_ACTIVE && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(ServiceState.RUNNING.ordinal, RalsaVoIpcHub.state)
            // no IPC binding here: the redraw came from the start's refresh broadcast
            assertNull(tile.remoteService)
            assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        } finally {
            // Runs even when an assert fails, so neither the service nor the test's port outlives
            // this test.
            proxy.destroy()
            runBlocking { SettingsRepository.getInstance(context).updateSettings { it.copy(proxyPort = AppSettings().proxyPort) } }
        }
    }
}
