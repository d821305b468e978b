package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.DnsStrategy
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.repository.buildDnsConfig
import com.brivetia.ralsavo.repository.buildRouteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * DNS settings from the settings tab: a new remote DNS is saved, shown and used as the generated config's remote server;
 * fake DNS with a new range, each of the four strategies and the DNS cache are saved and reach the generated config.
 */
@RunWith(RobolectricTestRunner::class)
class DnsSettingsTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun remoteDnsIsSavedAndUsed() {
        app.openSettings(R.string.settings_dns, R.string.settings_remote_dns)
        app.enter("https://127.0.0.1/dns-query")

        val saved = app.stored { it.remoteDns == "https://127.0.0.1/dns-query" }
        app.onNodeWithText("https://127.0.0.1/dns-query").assertIsDisplayed()
        assertTrue(buildDnsConfig(saved, null).servers!!.first().toString().contains("127.0.0.1"))
    }

    /** Picks [value] in the dialog of the row [row] (the row may show the same label: the dialog's is the last). */
    private fun choose(row: Int, value: Int) {
        app.tapRow(app.activity.getString(row))
        app.onAllNodesWithText(app.activity.getString(value)).run { get(fetchSemanticsNodes().size - 1) }.performClick()
        app.waitForIdle()
    }

    @Test
    fun fakeDnsStrategiesAndCacheReachTheConfig() {
        app.openSettings(R.string.settings_dns)
        if (!app.stored { true }.fakeDnsEnabled) app.tapRow(app.activity.getString(R.string.dns_settings_fake_dns))
        app.tapRow(app.activity.getString(R.string.dns_settings_fake_ip_range))
        app.enter("198.18.0.0/16,fc00::/18")
        choose(R.string.dns_settings_strategy, R.string.model_dns_strategy_prefer_ipv4)
        choose(R.string.dns_settings_remote_strategy, R.string.model_dns_strategy_prefer_ipv6)
        choose(R.string.dns_settings_direct_strategy, R.string.model_dns_strategy_ipv4_only)
        choose(R.string.dns_settings_server_strategy, R.string.model_dns_strategy_ipv6_only)
        choose(R.string.dns_settings_cache, R.string.common_disabled)

        val saved = app.stored { it.serverAddressStrategy == DnsStrategy.IPV6_ONLY && !it.dnsCacheEnabled && it.fakeDnsEnabled }
        val dns = buildDnsConfig(saved.copy(ipVersionMode = IpVersionMode.DUAL_STACK), null)
        assertEquals("198.18.0.0/16", dns.servers!!.single { it.type == "fakeip" }.inet4Range)
        assertEquals(listOf("prefer_ipv4", "ipv4_only", "prefer_ipv6"), listOf(dns.strategy) + dns.rules!!.take(2).map { it.strategy })
        assertEquals(true, dns.disableCache)
        assertEquals("ipv6_only", buildRouteConfig(saved.copy(ipVersionMode = IpVersionMode.DUAL_STACK)) { _, _ -> null }.defaultDomainResolver!!.strategy)
    }
}
