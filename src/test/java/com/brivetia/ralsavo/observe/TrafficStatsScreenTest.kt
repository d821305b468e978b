/*
 * Checks the traffic statistics screen against the shared TrafficRepository in three tests. The
 * first seeds the repository's node and period maps under its lock, checks names and chart shares
 * per period, then clears them. The second runs a latency test from the nodes tab against a local
 * HTTP server and expects the traffic under the background-probe entry. The third starts
 * ProxyOnlyService with a mixed inbound, downloads 300,000 bytes through it, and expects all of it
 * under the active profile's node.
 */
package com.brivetia.ralsavo.observe

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.TrafficPeriod
import com.brivetia.ralsavo.service.ProxyOnlyService
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import com.brivetia.ralsavo.ui.FreshStores
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TrafficRepository
import com.brivetia.ralsavo.repository.NodeTrafficStats

/** Settings -> Traffic statistics: the recorded traffic by node for a period, its chart, and clearing it; the traffic a node's latency test sent through the core; the traffic the proxy-only service's core carried, under the selected node. */
@RunWith(RobolectricTestRunner::class)
class TrafficStatsScreenTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    @Test
    fun topNodesByPeriodAreShownInTheChartAndCleared() {
        val traffic = TrafficRepository.getInstance(app.activity.application)
        // Both maps are cleared while holding traffic.lock, the repository's own lock.
        synchronized(traffic.lock) { traffic.nodeStats.clear(); traffic.periodStats.clear() } // an earlier test's traffic
        traffic.recordTraffic("n1", 100L, 900L, "Tokyo")
        // Tokyo totals 1,000 bytes and Osaka 100, giving shares of 1,000/1,100 = 90.9% and
        // 100/1,100 = 9.1%.
        traffic.recordTraffic("n2", 50L, 50L, "Osaka")
        val lima = NodeTrafficStats("n3", "Lima", 0L, 3900L) // carried in 2020
        // Lima is written straight into the maps under a 2020 period key, so only the all-time
        // period includes it.
        synchronized(traffic.lock) { traffic.nodeStats["n3"] = lima; traffic.periodStats["2020-01-01"] = mutableMapOf("n3" to lima) }
        app.openSettingsRow(R.string.traffic_stats_settings_title) // this month
        app.awaitText("Tokyo")
        app.awaitText("90.9%") // the chart's share of 1,100 bytes
        app.awaitText("Osaka")
        app.awaitText("9.1%")
        app.awaitText("Lima", shown = false)

        app.onNodeWithText(app.activity.getString(R.string.traffic_stats_period_all)).performClick()
        app.awaitText("Lima")
        // The total is 1,000 + 100 + 3,900, and Lima's 3,900 of it is 78.0%.
        app.awaitText("78.0%") // of 5,000 bytes
        app.onNodeWithText(app.activity.getString(R.string.traffic_stats_period_today)).performClick()
        // Today again leaves out the 2020 entry while keeping the traffic recorded during this
        // run.
        app.awaitText("Lima", shown = false)
        app.awaitText("Tokyo")

        val clear = app.activity.getString(R.string.traffic_stats_clear_button)
        app.onNode(hasContentDescription(clear)).performClick()
        app.awaitText(app.activity.getString(R.string.traffic_stats_clear_message))
        // The clear icon opens a confirmation; the first node showing the clear label is tapped to
        // confirm.
        app.onAllNodes(hasText(clear)).onFirst().performClick()
        app.awaitText(app.activity.getString(R.string.traffic_stats_no_data))
        app.awaitText("Tokyo", shown = false)
    }

    @Test
    fun aLatencyTestsTrafficThroughTheCoreIsRecorded() {
        val target = MockWebServer().apply { start() }
        // the answers take a while, so the core's status reports (every 50 ms) see the bytes on their way
        repeat(2) { target.enqueue(MockResponse().setResponseCode(204).setHeadersDelay(300, TimeUnit.MILLISECONDS)) }
        val traffic = TrafficRepository.getInstance(app.activity.application)
        // Adds upload and download for the background-probe entry, or 0 if there is none;
        // comparing with before ignores traffic left by earlier tests.
        fun probed() = synchronized(traffic.lock) { traffic.nodeStats["__background_probe__"]?.let { it.uploadBytes + it.downloadBytes } ?: 0L }
        val before = probed()
        val repository = ConfigRepository.getInstance(app.activity)
        runBlocking {
            repository.initJob?.join()
            // Points the latency test URL at the local server, so the probe's requests arrive
            // there.
            repository.settingsRepository.updateSettings { it.copy(latencyTestUrl = target.url("/generate_204").toString()) }
            val node = Outbound(type = "trojan", tag = "hk-1", server = "127.0.0.1", serverPort = 443, password = "pw")
            repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(node)))
            repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
            repository.setActiveProfile("p1")
            repository.updateAllNodesAndGroups()
        }
        try {
            app.onNodeWithText(app.activity.getString(R.string.tab_nodes)).performClick()
            // Taps the latency button of the first node in the list.
            app.onAllNodesWithContentDescription(app.activity.getString(R.string.nodes_test_latency))[0].performClick()
            // Waits until both queued answers have been taken and the probe entry has grown; each
            // poll runs the main looper's queued work.
            app.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); target.requestCount == 2 && probed() > before }
            app.openSettingsRow(R.string.traffic_stats_settings_title)
            app.awaitText(app.activity.getString(R.string.traffic_background_probe))
        } finally {
            // shutdown in finally frees the server even when a wait times out.
            target.shutdown()
        }
    }

    @Test
    fun theTrafficTheProxyCarriesIsRecordedUnderTheSelectedNode() {
        val traffic = TrafficRepository.getInstance(app.activity.application)
        synchronized(traffic.lock) { traffic.nodeStats.clear(); traffic.periodStats.clear() } // an earlier test's traffic
        // The free port becomes both the app's proxy port and the listen port of the config's
        // mixed inbound.
        val mixed = ServerSocket(0).use { it.localPort }
        val repository = ConfigRepository.getInstance(app.activity)
        runBlocking {
            repository.initJob?.join()
            repository.settingsRepository.updateSettings { it.copy(proxyPort = mixed) }
            val node = Outbound(type = "trojan", tag = "hk-1", server = "127.0.0.1", serverPort = 443, password = "pw")
            repository.writeConfigFileOrThrow("p1", RalsaVoConfig(outbounds = listOf(node)))
            repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
            repository.setActiveProfile("p1")
        }
        ProxyOnlyService.isRunning = false // the services' state is static and outlives a test
        ProxyOnlyService.isStarting = false
        val config = """{"inbounds":[{"type":"mixed","tag":"mixed-in","listen":"127.0.0.1","listen_port":$mixed}],"outbounds":[{"type":"direct","tag":"direct"}]}"""
        val path = File(app.activity.filesDir, "running_config.json").apply { writeText(config) }.path
        val start = Intent(ProxyOnlyService.ACTION_START).putExtra(ProxyOnlyService.EXTRA_CONFIG_PATH, path)
        // startCommand delivers the intent with the config path and returns the controller, which
        // is kept so the service can be destroyed later.
        val core = Robolectric.buildService(ProxyOnlyService::class.java, start).create().startCommand(0, 1)
        val target = MockWebServer().apply { start() }
        try {
            app.waitUntil(10_000) { ProxyOnlyService.isRunning }
            // A 300,000-byte body makes the download large enough that today's total must exceed
            // it once the core reports.
            target.enqueue(MockResponse().setBody("x".repeat(300_000)))
            val client = OkHttpClient.Builder().proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", mixed))).build()
            // Reading the body to the end makes every byte pass through the core's mixed inbound,
            // which is used as an HTTP proxy.
            client.newCall(Request.Builder().url(target.url("/")).build()).execute().use { it.body!!.string() }
            // Waits for the repository's summary for today before opening the screen, so the
            // screen shows recorded traffic.
            app.waitUntil(10_000) { traffic.summaryFor(TrafficPeriod.TODAY).downloadBytes > 300_000 }
            app.openSettingsRow(R.string.traffic_stats_settings_title)
            app.awaitText("hk-1")
            app.awaitText("100.0%") // the chart's share: all of it through the one node
            // The total line must not read 0 B.
            app.awaitText(app.activity.getString(R.string.traffic_stats_total_format, "0 B"), shown = false)
        } finally {
            // Destroying the service in finally stops the core started above even when a wait
            // fails.
            core.destroy()
            target.shutdown()
        }
    }
}
