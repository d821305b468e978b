/*
 * Runs the proxy-only service on a real core with a mixed inbound and a clash API on loopback. It
 * opens three proxied connections through that core and checks that the Connections screen lists,
 * filters and closes them. The free ports are picked first, then written both into the config file
 * whose path the start intent carries and into the settings' proxy port. Checks wait with
 * awaitText and waitUntil instead of asserting once. The finally block closes the sockets and
 * destroys the service even when a step fails.
 */
package com.brivetia.ralsavo.observe

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.brivetia.ralsavo.R
import android.content.Intent
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.service.ProxyOnlyService
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings -> Connections: the connections of the core the proxy-only service runs (its clash API on loopback), a search, closing one, closing all; none once it stops. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsScreenTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun connectionsAreListedSearchedAndClosed() {
        // controller serves the clash API with secret s3; mixed is the inbound the test's clients
        // connect through.
        val controller = freePort()
        val mixed = freePort()
        val config = """{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$mixed}],
            "outbounds":[{"type":"direct","tag":"direct"}],
            "experimental":{"clash_api":{"external_controller":"127.0.0.1:$controller","secret":"s3"}}}"""
        ProxyOnlyService.isRunning = false // the services' state is static and outlives a test
        ProxyOnlyService.isStarting = false
        // The settings' proxy port is set to the same mixed port the config listens on.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(proxyPort = mixed) } }
        val path = File(app.activity.filesDir, "running_config.json").apply { writeText(config) }.path
        val start = Intent(ProxyOnlyService.ACTION_START).putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, path)
        // The start intent runs the service's start path with startId 1; the stop below uses
        // startId 2.
        val core = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        // Waits up to 10 seconds for the core to report running before any client connects.
        app.waitUntil(10_000) { ProxyOnlyService.isRunning }
        val targets = List(3) { ServerSocket(0) }
        val clients = targets.map { open(mixed, it.localPort) }
        val (first, second, third) = targets.map { "127.0.0.1:${it.localPort}" }
        try {
            app.openSettingsRow(R.string.settings_connection_info)
            app.awaitText(app.activity.getString(R.string.settings_connection_info), substring = false) // the top bar's title
            app.awaitText(first)
            app.awaitText(second)
            app.awaitText(third)

            // onNode fails unless exactly one node accepts text, so the search field must be the
            // only text field on the screen.
            val search = app.onNode(hasSetTextAction())
            search.performTextReplacement("no-such-host")
            app.awaitText(app.activity.getString(R.string.connection_info_no_match_title))
            // An empty query brings the full list back.
            search.performTextReplacement("")
            app.awaitText(first)

            // Closing the first row's connection should leave exactly two of the three
            // destinations on screen; the count is retried for up to 10 seconds.
            app.onAllNodes(hasText(app.activity.getString(R.string.connection_info_close_connection))).onFirst().performClick()
            app.waitUntil(10_000) {
                listOf(first, second, third).count { app.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } == 2
            }

            // Close all takes effect only after the confirm button in the following dialog is
            // tapped.
            app.onNodeWithText(app.activity.getString(R.string.connection_info_close_all)).performClick()
            app.onNodeWithText(app.activity.getString(R.string.common_confirm)).performClick()
            app.awaitText(app.activity.getString(R.string.connection_info_no_connections))

            // Stopping the core through ACTION_STOP turns the empty list into the no-active-core
            // message.
            core.withIntent(Intent(ProxyOnlyService.ACTION_STOP)).startCommand(0, 2)
            app.awaitText(app.activity.getString(R.string.connection_info_no_active))
        } finally {
            clients.forEach { it.close() }
            targets.forEach { it.close() }
            core.destroy()
        }
    }

    /** A connection to 127.0.0.1:[port] through the core's HTTP proxy. */
    private fun open(proxyPort: Int, port: Int): Socket {
        val socket = Socket("127.0.0.1", proxyPort)
        socket.getOutputStream().write("CONNECT 127.0.0.1:$port HTTP/1.1\r\nHost: 127.0.0.1:$port\r\n\r\n".toByteArray())
        // One read takes the proxy's reply to CONNECT, up to 256 bytes, so the tunnel exists
        // before the socket is returned.
        socket.getInputStream().read(ByteArray(256))
        return socket
    }

    /**
     * Binding port 0 lets the system choose a free port, which is released again when use closes
     * the socket.
     */
    private fun freePort(): Int = ServerSocket(0).use { it.localPort }
}
