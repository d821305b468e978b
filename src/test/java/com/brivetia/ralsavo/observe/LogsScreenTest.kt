/*
 * Covers the logs screen in two tests. The first fills the shared AppLogger buffer directly. It
 * then drives the ERR level filter, the export button, the search field and the clear button,
 * checking both the screen and what the logger exports. The second starts RalsaVoService under
 * Robolectric with a minimal mixed-inbound config and expects the core's own start line for that
 * inbound on the logs screen.
 */
package com.brivetia.ralsavo.observe

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.config.AppLogger
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.service.RalsaVoService
import java.io.File
import java.net.ServerSocket
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings -> Logs: the logger's lines, the level filter, sharing the lines shown, a search (and one that matches nothing), and clear; the running core's lines. */
@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun logsAreShownFilteredSearchedAndCleared() {
        val logger = AppLogger.getInstance()
        // The logger is a single shared instance, so the buffer is emptied first to drop lines
        // from earlier tests.
        logger.clearBuffer()
        logger.log("INFO core started on 127.0.0.1")
        logger.log("ERROR dial tcp 127.0.0.1:443 refused")
        app.openSettingsRow(R.string.settings_logs)
        app.awaitText("core started on")
        app.awaitText("dial tcp 127.0.0.1:443")

        // Tapping ERR turns the level filter on; the second tap further down turns it off again.
        app.onNodeWithText("ERR").performClick()
        app.awaitText("core started on", shown = false)
        app.awaitText("dial tcp 127.0.0.1:443")
        app.onNodeWithContentDescription(app.activity.getString(R.string.logs_export)).performClick() // shares what is shown
        // The export opens a chooser: the actual send intent is its EXTRA_INTENT, and the shared
        // lines are that intent's EXTRA_TEXT.
        val shared = shadowOf(app.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is passed as the assertion message, so a failure prints it.
        assertTrue(shared, "dial tcp 127.0.0.1:443" in shared && "core started on" !in shared)

        app.onNodeWithText("ERR").performClick()
        app.awaitText("core started on")
        // The search box is taken as the node that accepts text input.
        val search = app.onNode(hasSetTextAction())
        search.performTextInput("dial")
        app.awaitText("core started on", shown = false)
        app.awaitText("dial tcp 127.0.0.1:443")
        // Replaces the query; a query that matches no line hides the remaining one too.
        search.performTextReplacement("no-such-line")
        app.awaitText("dial tcp 127.0.0.1:443", shown = false)

        app.onNodeWithContentDescription(app.activity.getString(R.string.logs_clear)).performClick()
        app.waitForIdle()
        // Polls the logger itself, so the test proves the buffer was emptied and not just the
        // screen.
        app.waitUntil(10_000) { logger.exportLogs().isEmpty() }
    }

    @Test
    fun theRunningCoresLinesAreShown() {
        // Binding port 0 yields a free port; the socket is closed so the core's inbound can listen
        // on it.
        val port = ServerSocket(0).use { it.localPort }
        val config = File(app.activity.filesDir, "logs_core.json")
        config.writeText("""{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$port}],"outbounds":[{"type":"direct","tag":"direct"}]}""")
        val start = Intent(RalsaVoService.ACTION_START).putExtra(RalsaVoService.EXTRA_CONFIG_PATH, config.path)
        val vpn = Robolectric.buildService(RalsaVoService::class.java, start).create()
        try {
            // Delivers the start intent carrying the config path, as a started service would
            // receive it.
            vpn.startCommand(0, 1)
            app.openSettingsRow(R.string.settings_logs)
            // The expected line contains the chosen port, so it can only come from this run of the
            // core.
            app.awaitText("inbound/mixed[mixed-in]: tcp server started at 127.0.0.1:$port")
        } finally {
            // In finally, so the service is torn down even when the wait times out.
            vpn.destroy()
        }
    }
}
