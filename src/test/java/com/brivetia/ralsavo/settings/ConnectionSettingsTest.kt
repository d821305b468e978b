/*
 * Edits connection settings rows and checks what is saved and what the generated inbounds carry.
 * Each test may seed the stored settings first, then uses app helpers to open the section, tap
 * rows and enter text. It waits on app.stored for the saved state and feeds the result to
 * buildInbounds, so a value that is saved but not used fails.
 */
package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import app.config.AppContainer
import app.network.LocationPermissions
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.buildInbounds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Connection settings from the settings tab: a port that is no number is ignored, a number is saved and listened on;
 * "append HTTP proxy" asks the TUN for the system HTTP proxy on that port; the network switch is saved (not the rule
 * sets' auto update) and shows the trusted Wi-Fi row.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionSettingsTest {
    @get:Rule val app = mainActivityRule()

    @Test
    fun proxyPortIsSavedAndListenedOn() {
        app.openSettings(R.string.settings_connection_startup, R.string.connection_settings_proxy_port)
        // A non-numeric entry. The stored wait below passes only on a changed port, and the next
        // assert pins it to 7891, so this entry must change nothing.
        app.enter("port")
        app.tapRow(app.activity.getString(R.string.connection_settings_proxy_port))
        app.enter("7891")

        // Waits for any stored port other than 2080, which the rejected "port" entry cannot
        // produce.
        val saved = app.stored { it.proxyPort != 2080 }
        assertEquals(7891, saved.proxyPort)
        app.onNodeWithText("7891").assertIsDisplayed()
        assertEquals(7891, buildInbounds(saved, true).single { it.type == "mixed" }.listenPort)
    }

    @Test
    fun appendHttpProxyIsSavedAndAskedOfTheTun() {
        // Seeds the option as off with TUN enabled, so one tap turns it on and buildInbounds has a
        // tun inbound to check.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(appendHttpProxy = false, tunEnabled = true) } }
        app.openSettings(R.string.settings_connection_startup)
        app.tapRow(app.activity.getString(R.string.connection_settings_append_http_proxy))

        val saved = app.stored { it.appendHttpProxy }
        val proxy = buildInbounds(saved, false).single { it.type == "tun" }.platform!!.asJsonObject.getAsJsonObject("http_proxy")
        assertEquals(true, proxy.get("enabled").asBoolean)
        assertEquals("127.0.0.1:${saved.proxyPort}", proxy.get("server").asString + ":" + proxy.get("server_port").asInt)
    }

    @Test
    fun networkAutoSwitchIsSavedAndShowsTheTrustedWifiRow() {
        // ruleSetAutoUpdateEnabled starts true, so the check below shows the switch tap left it
        // unchanged.
        runBlocking { AppContainer.getInstance(app.activity).updateSettings { it.copy(networkAutoSwitch = false, ruleSetAutoUpdateEnabled = true) } }
        // The permissions from LocationPermissions.requiredPermissions() are granted before the
        // screen opens, so the switch is tapped with them already held.
        shadowOf(app.activity.application).grantPermissions(*LocationPermissions.requiredPermissions())
        app.openSettings(R.string.settings_connection_startup, R.string.connection_settings_network_auto_switch)

        // Waits until networkAutoSwitch is saved as on, then checks that the other flag is still
        // true.
        assertTrue(app.stored { it.networkAutoSwitch }.ruleSetAutoUpdateEnabled)
        app.waitForIdle()
        app.onNodeWithText(app.activity.getString(R.string.connection_settings_trusted_wifi_ssids)).assertExists()
    }
}
