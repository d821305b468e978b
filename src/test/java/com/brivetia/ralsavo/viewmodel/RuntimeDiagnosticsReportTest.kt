/*
 * Builds a RuntimeDiagnosticsViewModel and checks the text report it makes from fixed settings and
 * a fixed config, with no running core. The MTU is computed first with computeTunMtu. It is then
 * passed into buildDiagnosticsReport along with the config file name, the network type and a mode
 * string.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.Inbound
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.RouteConfig
import com.brivetia.ralsavo.model.RouteRule
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The runtime config report: the app routing rules found in the running config and the effective MTU. */
@RunWith(RobolectricTestRunner::class)
class RuntimeDiagnosticsReportTest {
    @Test
    fun reportCountsAppRulesAndCapsMtu() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MMKV.initialize(app)
        val vm = RuntimeDiagnosticsViewModel(app)
        // Automatic MTU is on, and 1500 is the set value.
        val settings = AppSettings(tunMtu = 1500, tunMtuAuto = true)
        val config = RalsaVoConfig(
            inbounds = listOf(Inbound(type = "tun", mtu = 1400)),
            outbounds = listOf(Outbound(type = "socks", tag = "proxy"), Outbound(type = "direct", tag = "direct")),
            route = RouteConfig(
                rules = listOf(
                    RouteRule(packageName = listOf("org.example.browser", "org.example.mail"), outbound = "proxy"),
                    RouteRule(domainSuffix = listOf("example.org"), outbound = "direct"),
                ),
                final = "proxy",
            ),
        )
        // The expected 1480 matches neither the set 1500 nor the tun inbound's 1400, so the report
        // shows what computeTunMtu returned for wifi.
        val mtu = RuntimeDiagnosticsViewModel.computeTunMtu(vm, settings, "wifi")
        val report = RuntimeDiagnosticsViewModel.buildDiagnosticsReport(vm, "running_config.json", settings, config, "wifi", mtu, "MIXED")
        assertTrue(report, report.contains("MTU effective: 1480"))
        // Only the first rule has package_name, so the count is 1 even though that rule lists two
        // packages; the domain_suffix rule is not counted.
        assertTrue(report, report.contains("App routing rules (package_name): 1"))
        assertTrue(report, report.contains("Example (package_name -> outbound): [org.example.browser, org.example.mail] -> proxy"))
        // final is proxy, which is one of the outbound tags proxy and direct.
        assertTrue(report, report.contains("Outbound tags contains final: true"))
    }
}
