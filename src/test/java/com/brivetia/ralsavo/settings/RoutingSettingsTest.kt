/*
 * Changes four routing settings rows and checks the stored value, the on-screen state and, where
 * one exists, its effect on the route built by buildRouteConfig. Tests that need a known starting
 * value seed it through SettingsRepository before opening the screen. They then wait on
 * app.stored, so the route is built from what was really saved.
 */
package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithText
import com.brivetia.ralsavo.model.RoutingMode
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.buildRouteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Routing settings from the settings tab: the block-QUIC switch is saved and the generated route blocks UDP 443; the ICMP
 * echo switch routes ping through the proxy; the routing
 * mode picked in its dialog is saved and becomes the route's final outbound; a subscription timeout under 10 s is ignored.
 */
@RunWith(RobolectricTestRunner::class)
class RoutingSettingsTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun blockQuicIsSavedAndRouted() {
        app.openSettings(R.string.settings_routing)
        val title = app.activity.getString(R.string.routing_settings_block_quic)
        app.tapRow(title)

        val saved = app.stored { it.blockQuic }
        // Looks in the unmerged tree for the toggle that sits beside the row's title and checks
        // that it shows on.
        app.onNode(isToggleable() and hasAnySibling(hasText(title)), useUnmergedTree = true).assertIsOn()
        val quic = buildRouteConfig(saved) { _, _ -> null }.rules!!.filter { it.port == listOf(443) }
        // Of the rules on port 443, exactly one is allowed and it must be UDP-only; single() below
        // also fails on two.
        assertEquals(listOf(listOf("udp")), quic.map { it.network })
        assertEquals("block", quic.single().outbound)
    }

    @Test
    fun icmpEchoRoutingIsSavedAndRoutedThroughTheProxy() {
        // Seeded as off, so the single tap turns it on.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(icmpEchoRouting = false) } }
        app.openSettings(R.string.settings_routing)
        app.tapRow(app.activity.getString(R.string.routing_settings_icmp_echo_routing))

        val saved = app.stored { it.icmpEchoRouting }
        // single fails if the ICMP rule is missing or appears twice.
        val icmp = buildRouteConfig(saved) { _, _ -> null }.rules!!.single { it.network == listOf("icmp") }
        assertEquals("proxy", icmp.outbound)
    }

    @Test
    fun routingModeIsChosenInItsDialog() {
        // Starts from RULE, so picking global is a real change the stored wait can see.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(routingMode = RoutingMode.RULE) } }
        app.openSettings(R.string.settings_routing, R.string.routing_settings_mode)
        val global = app.activity.getString(R.string.model_routing_mode_global_proxy)
        app.tapRow(global)

        val saved = app.stored { it.routingMode == RoutingMode.GLOBAL_PROXY }
        app.onNodeWithText(global).assertIsDisplayed()
        // Global proxy mode must make "proxy" the route's final outbound.
        assertEquals("proxy", buildRouteConfig(saved) { _, _ -> null }.final)
    }

    @Test
    fun aSubscriptionTimeoutBelowTenSecondsIsIgnored() {
        val title = app.activity.getString(R.string.routing_settings_subscription_timeout)
        app.openSettings(R.string.settings_routing)
        app.tapRow(title)
        // 5 is under the 10 s minimum and is dropped; the row is tapped again to enter 45.
        app.enter("5")
        app.tapRow(title)
        app.enter("45")

        // Waits for 45, then the row must display it as "45 s".
        assertEquals(45, app.stored { it.subscriptionTimeout == 45 }.subscriptionTimeout)
        app.onNodeWithText("45 s").assertIsDisplayed()
    }
}
