/*
 * Drives the dashboard's routing mode chip from Rule to Global and checks the choice in three
 * places: the stored settings, the chip's label, and the config built from the stored value.
 * FreshStores has the lower rule order, so it is the outer rule and wraps the whole activity run.
 */
package com.brivetia.ralsavo

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.buildRouteConfig
import com.brivetia.ralsavo.repository.experimentalConfig
import com.brivetia.ralsavo.settings.stored
import com.brivetia.ralsavo.ui.FreshStores
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The dashboard's routing mode while not connected (DashboardConnectTest picks it while connected): Global picked
 * in the chip's dialog is stored, shown on the chip, and becomes the generated config's final outbound and Clash mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RoutingModeTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    @Test
    fun globalPickedOnTheDashboardReachesTheConfig() {
        // Seeding Rule first fixes the chip's label, so the next line can find and tap it.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(routingMode = RoutingMode.RULE) } }
        // Tapping the chip's current label opens its dialog; the next tap picks the Global entry
        // there.
        app.onNodeWithText(app.activity.getString(R.string.model_routing_mode_rule)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.model_routing_mode_global_proxy)).performClick()

        val saved = app.stored { it.routingMode == RoutingMode.GLOBAL_PROXY }
        app.onNodeWithText(app.activity.getString(R.string.model_routing_mode_global_proxy)).assertIsDisplayed()
        // The route builder is given a lookup that answers null to every call, and its final
        // outbound is expected to be "proxy".
        assertEquals("proxy", buildRouteConfig(saved) { _, _ -> null }.final)
        // The clash API object must exist (the !! fails otherwise), and its default_mode is
        // expected to read "Global".
        assertEquals("Global", experimentalConfig(saved, app.activity.filesDir).clashApi!!.asJsonObject.get("default_mode").asString)
    }
}
