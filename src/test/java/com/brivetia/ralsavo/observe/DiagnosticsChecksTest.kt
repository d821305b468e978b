/*
 * Drives each network diagnostics check from its settings row and asserts the text its result
 * dialog reports. Each test seeds state before or between checks: settings through settings, a
 * two-node socks profile through profile, a running config file through runningConfig, or the
 * counters on VpnRuntimeState. check taps a row, waits for every expected fragment and closes the
 * dialog, so several checks can run one after another on one open screen. Checks that connect out
 * run inside pointed, which swaps the JVM-wide default proxy selector and restores it afterwards.
 * defaults resets the settings and profiles after every test.
 */
package com.brivetia.ralsavo.observe

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.network.VpnRuntimeState
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.saveProfilesInternal
import com.brivetia.ralsavo.ui.FreshStores
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings -> Network diagnostics: each check from its row, its report in the result dialog. The checks that reach
 * outside addresses (the connectivity URL, the ping target) are pointed at loopback by the JVM's proxy selector.
 */
@RunWith(RobolectricTestRunner::class)
class DiagnosticsChecksTest {
    /**
     * Order 0 makes this the outer rule, so it is applied before the activity rule at order 1 and
     * finishes after it.
     */
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    private fun text(id: Int) = app.activity.getString(id)

    /** Taps the check's row, waits for each of [shows] in its result dialog, then closes the dialog. */
    private fun check(row: Int, vararg shows: String) {
        // performScrollTo brings a row that lies below the visible part of the list into view
        // before the click.
        app.onNodeWithText(text(row)).performScrollTo().performClick()
        // awaitText matches substrings by default, so each expected string only needs to be a
        // fragment of a report line; each wait gives up after 10 s.
        shows.forEach { app.awaitText(it) }
        app.onNodeWithText(text(R.string.common_close)).performClick()
        // Waiting for the close button to disappear makes sure the dialog is gone before the next
        // check taps a row, so two checks never share one dialog.
        app.awaitText(text(R.string.common_close), shown = false)
    }

    private fun open() = app.openSettingsRow(R.string.settings_network_diagnostics)

    /** The settings store and the profiles' database outlive the test in this JVM: the next test starts without them. */
    @After
    fun defaults() = runBlocking {
        // Replaces the stored settings with a default-constructed AppSettings, undoing the app
        // rules, proxy port or latency URL a test set.
        SettingsRepository.getInstance(app.activity).updateSettings { AppSettings() }
        val repository = ConfigRepository.getInstance(app.activity.application)
        // Empties the in-memory profile list and active id; saveProfilesInternal then persists
        // that empty state.
        repository._profiles.value = emptyList()
        repository._activeProfileId.value = null
        saveProfilesInternal(repository)
    }

    /**
     * runBlocking holds the test thread until the store has applied the update, so the next UI
     * step sees it.
     */
    private fun settings(update: (AppSettings) -> AppSettings) =
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings(update) }

    /**
     * The node-line, DNS-leak and routing checks below are asserted against whatever this file
     * holds.
     */
    private fun runningConfig(json: String) = File(app.activity.filesDir, "running_config.json").writeText(json)

    /** One active profile "diag" with socks nodes hk (127.0.0.1) and jp (localhost); [select] becomes the active node. */
    private fun profile(select: String? = null) = runBlocking {
        val repository = ConfigRepository.getInstance(app.activity.application)
        // Waits for the repository's initialization job, if there is one, before changing its
        // state.
        repository.initJob?.join()
        val nodes = listOf(
            Outbound(type = "socks", tag = "hk", server = "127.0.0.1", serverPort = 1080),
            Outbound(type = "socks", tag = "jp", server = "localhost", serverPort = 1081),
        )
        repository.writeConfigFileOrThrow("diag", RalsaVoConfig(outbounds = nodes))
        // Appends to the current list instead of replacing it.
        repository._profiles.update { it + ProfileUi("diag", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("diag")
        // Rebuilds the node list from the active profile, so the id passed to setActiveNode below
        // exists.
        repository.updateAllNodesAndGroups()
        // Node ids are built from profile id and tag by ConfigRepository.nodeId; with select null
        // no node is chosen here.
        select?.let { repository.setActiveNode(ConfigRepository.nodeId("diag", it)) }
    }

    @Test
    fun appRoutingCountsTheEnabledAppRulesOfTheGeneratedConfig() {
        profile()
        settings { s ->
            s.copy(appRules = listOf("org.example.browser", "org.example.mail", "org.example.game").map { AppRule(packageName = it, appName = it) }
                .mapIndexed { i, rule -> rule.copy(enabled = i < 2) }) // the third is switched off
        }
        open()
        // Only the first two rules are enabled (index 0 and 1), so the report counts 2; the second
        // string checks that a routing line starts with the first enabled package.
        check(R.string.diagnostics_app_routing, "App routing rules (package_name): 2", "[org.example.browser] -> ")
    }

    @Test
    fun connectionOwnerStatsAreShownAndReset() {
        // The check reads these counters from VpnRuntimeState, so setting them is enough even
        // though no VPN is running.
        VpnRuntimeState.ownerLookupCalls.set(3)
        VpnRuntimeState.ownerLookupHits.set(2)
        VpnRuntimeState.ownerLookupMisses.set(1)
        VpnRuntimeState.lastOwnerUid = 10057
        VpnRuntimeState.lastOwnerPackage = "org.example.browser"
        open()
        check(R.string.diagnostics_conn_owner, "Calls: 3", "Hits: 2", "Misses: 1", "uid=10057 package=org.example.browser")
        check(R.string.diagnostics_reset_conn_owner, "findConnectionOwner stats reset.")
        // After the reset, calls read 0 and the last owner reads uid=0 with no package, so the
        // reset clears the last owner as well as the counters.
        check(R.string.diagnostics_conn_owner, "Calls: 0", "uid=0 package=(none)")
    }

    @Test
    fun nodeLineQueryResolvesTheSelectedNodeOfTheRunningConfig() {
        profile(select = "jp")
        runningConfig("""{"outbounds":[{"type":"socks","tag":"hk","server":"127.0.0.1","server_port":1080},{"type":"socks","tag":"jp","server":"localhost","server_port":1081}]}""")
        open()
        // jp's server is localhost, so the report shows localhost:1081 and the resolved address
        // 127.0.0.1.
        check(R.string.diagnostics_node_line_query, "Node: jp", "Server: localhost:1081", "127.0.0.1")
        runningConfig("""{"outbounds":[{"type":"socks","tag":"hk","server":"127.0.0.1","server_port":1080}]}""") // an older config
        // jp stays selected but the rewritten file has no jp outbound, so the lookup reports it
        // missing.
        check(R.string.diagnostics_node_line_query, "Not found in the running config.")
    }

    @Test
    fun connectivityProbesDirectAndThroughTheLocalProxy() {
        MockWebServer().use { target -> // stands in for www.google.com's way out, refusing the tunnel
            repeat(3) { target.enqueue(MockResponse().setResponseCode(502)) }
            // Under pointed, the JVM's selector sends the direct probe here as through an HTTP
            // proxy, and the proxy port set next sends the proxied probe here too, so both report
            // ERROR.
            val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", target.port))
            settings { it.copy(proxyPort = target.port) }
            open()
            pointed("www.google.com", proxy) {
                check(R.string.diagnostics_connectivity, "DIRECT: ERROR", "PROXY 127.0.0.1:${target.port}: ERROR")
            }
            // takeRequest returns the earliest request, which must be a tunnel to port 443 of the
            // connectivity host.
            assertEquals("CONNECT www.google.com:443 HTTP/1.1", target.takeRequest().requestLine)
            settings { it.copy(proxyPort = 0) }
            // With proxyPort 0 the proxied probe is skipped, and the report names the proxyPort<=0
            // condition.
            pointed("www.google.com", proxy) { check(R.string.diagnostics_connectivity, "PROXY: SKIPPED (proxyPort<=0)") }
        }
    }

    @Test
    fun pingCountsTheAnsweredProbes() {
        // A SOCKS5 server on loopback that the ping's socket reaches through the proxy selector: it answers three of
        // the four connects and refuses the second.
        val socks = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        // Copy-on-write because the server thread adds entries while the test thread reads the
        // list at the end.
        val targets = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Daemon, so a thread still blocked in accept does not keep the JVM running when fewer
        // than four connects arrive.
        thread(isDaemon = true) {
            repeat(4) { n ->
                socks.accept().use { s ->
                    val input = s.getInputStream()
                    input.read(); input.readNBytes(input.read()) // version, methods
                    // Selects no authentication, so the client goes straight on to its connect
                    // request.
                    s.getOutputStream().write(byteArrayOf(5, 0))
                    val request = input.readNBytes(10) // version, connect, 0, IPv4, address, port
                    targets += request.sliceArray(4..7).joinToString(".") { (it.toInt() and 255).toString() } + ":" +
                        ((request[8].toInt() and 255) * 256 + (request[9].toInt() and 255))
                    // The second reply byte is the status: 0 accepts, and 5 is sent only when n ==
                    // 1. One of four probes is lost, giving Received 3 and Loss 25%.
                    s.getOutputStream().write(byteArrayOf(5, if (n == 1) 5 else 0, 0, 1, 0, 0, 0, 0, 0, 0))
                }
            }
        }
        open()
        socks.use {
            pointed("8.8.8.8", Proxy(Proxy.Type.SOCKS, socks.localSocketAddress)) {
                check(R.string.diagnostics_ping_test, "Target: 8.8.8.8:53", "Sent: 4, Received: 3, Loss: 25%")
            }
        }
        // All four probes, the refused one included, went to port 53 of the same address.
        assertEquals(List(4) { "8.8.8.8:53" }, targets)
    }

    @Test
    fun dnsQueryResolvesTheLatencyTestHost() {
        settings { it.copy(latencyTestUrl = "http://localhost:9/generate_204") }
        open()
        // The domain comes from the host of the latency test URL; port 9 and the path do not
        // appear in the expected output.
        check(R.string.diagnostics_dns_query, "Domain: localhost", "127.0.0.1")
        // With an empty authority java.net.URI finds no host, and the check reports the whole URL.
        settings { it.copy(latencyTestUrl = "http:///generate_204") } // no host
        check(R.string.diagnostics_dns_query, "Failed: no host in http:///generate_204")
    }

    @Test
    fun dnsLeakCheckReadsTheRunningConfig() {
        open()
        // Nothing has written a running config yet, so the check reports failure.
        check(R.string.diagnostics_dns_leak_check, "DNS 泄露检测失败") // no running config yet
        runningConfig(
            """{"dns":{"servers":[{"tag":"local","type":"udp","server":"127.0.0.1"},{"tag":"remote","type":"https","server":"127.0.0.2"}],"final":"remote"},
            "inbounds":[{"type":"tun","tag":"tun-in"}],"route":{"rules":[{"protocol":["dns"],"action":"hijack-dns"}]}}""",
        )
        // Servers are listed in config order as tag(type server), and the final entry names
        // remote.
        check(R.string.diagnostics_dns_leak_check, "DNS servers: local(udp 127.0.0.1), remote(https 127.0.0.2)", "DNS final: remote")
    }

    @Test
    fun routingTestFindsTheRuleForTheLatencyTestHost() {
        runningConfig(
            """{"route":{"rules":[{"domain_suffix":["example.org"],"outbound":"direct"},{"domain_keyword":["video"],"outbound":"proxy"}],"final":"proxy"}}""",
        )
        settings { it.copy(latencyTestUrl = "https://www.example.org/generate_204") }
        open()
        check(R.string.diagnostics_routing_test, "Domain: www.example.org", "Matched rule -> direct")
        settings { it.copy(latencyTestUrl = "https://www.example.com/generate_204") }
        check(R.string.diagnostics_routing_test, "No domain rule matched -> final: proxy")
    }

    /** Runs [block] while the JVM's proxy selector sends connections to [host] through [proxy] (others go direct). */
    private fun pointed(host: String, proxy: Proxy, block: () -> Unit) {
        // The default selector is JVM-wide, so every connection made while block runs consults the
        // replacement, including the app's own connections.
        val original = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Only the URI's host is compared, so any scheme or port to that host takes the proxy.
            override fun select(uri: URI) = listOf(if (uri.host == host) proxy else Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, address: SocketAddress, e: java.io.IOException) = Unit
        })
        // finally restores the previous selector even when a check inside block fails.
        try { block() } finally { ProxySelector.setDefault(original) }
    }
}
