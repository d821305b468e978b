/*
 * Drives the app routing screen through Compose test actions and checks both the stored settings
 * and the route built from them. Each test installs a fake "Browser" package, opens the screen,
 * picks that app in a dialog and saves. The tests then wait for the stored settings to match and
 * pass them to buildRouteConfig or the generated config. FreshStores is ordered outside the
 * activity rule, so it wraps each activity launch.
 */
package com.brivetia.ralsavo.settings

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.buildRouteConfig
import kotlinx.coroutines.runBlocking
import com.brivetia.ralsavo.ui.FreshStores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Per-app routing from the routing settings: an installed app picked in the add dialog gets a rule, listed, saved and
 * routed; a node picked as its outbound (of a rule or of an app group) is routed to.
 */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    /**
     * order = 0 makes this the outer rule: it applies before the activity in app starts and
     * finishes after it ends.
     */
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    /** The add dialog of the app rules tab, with the installed app Browser picked. */
    private fun addBrowserRule() {
        // Clears earlier app rules, so the later checks look only at the one rule this dialog
        // adds.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(appRules = emptyList()) } }
        openAppRoutingWithBrowser()
        app.onNodeWithText(app.activity.getString(R.string.app_rules_tabs_individual)).performClick()
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
        // substring = true because the control's text only contains the select-app label.
        app.onNodeWithText(app.activity.getString(R.string.app_rules_select_app), substring = true).performClick()
        // The app list fills in after the click, so the test waits up to 5 s for a node reading
        // Browser before it taps the first match.
        app.waitUntil(5_000) { app.onAllNodesWithText("Browser").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText("Browser")[0].performClick()
        app.waitForIdle()
    }

    /** Settings, routing, app routing, with the app Browser installed. */
    private fun openAppRoutingWithBrowser() {
        val browser = PackageInfo().apply {
            packageName = "org.example.browser"
            // nonLocalizedLabel is what the picker shows, and packageName is what the saved rule
            // and the route must carry.
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser"; nonLocalizedLabel = "Browser" }
        }
        // Registers the package with Robolectric's package manager, so the app picker can list it.
        shadowOf(app.activity.packageManager).installPackage(browser)
        app.openSettings(R.string.settings_routing, R.string.routing_settings_app_routing)
    }

    @Test
    fun anAppRuleIsAddedAndRouted() {
        addBrowserRule()
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        // stored waits until the saved settings contain the rule and returns those settings.
        val saved = app.stored { settings -> settings.appRules.any { it.packageName == "org.example.browser" } }
        val routed = buildRouteConfig(saved) { _, _ -> "proxy" }.rules!!.mapNotNull { it.packageName }
        // routed is a list of package lists, one per rule, so this needs a rule whose package list
        // is exactly the one app.
        assertTrue(listOf("org.example.browser") in routed)
    }

    @Test
    fun anAppRuleToANodeIsSavedAndRouted() {
        // Runs before the dialog, so the node picker below has the entries Mine and hk to choose.
        activeProfileWithNode()
        addBrowserRule()
        app.onNodeWithText(app.activity.getString(R.string.common_outbound)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.model_outbound_mode_node)).performClick()
        app.onNodeWithText("Mine").performClick()
        app.onNodeWithText("hk").performClick()
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        // The choice is stored as "p1::hk", but the generated route rule below names only "hk" as
        // its outbound.
        app.stored { settings -> settings.appRules.any { it.outboundValue == "p1::hk" } }
        app.onNodeWithText("hk", substring = true).assertExists() // the rule's row names its node
        // single fails if the generated config has no rule with package_name, or more than one.
        assertEquals("hk", generatedConfig().routeRules().single { it.has("package_name") }.get("outbound").asString)
    }

    @Test
    fun anAppGroupToANodeIsSavedAndRouted() {
        activeProfileWithNode()
        // Clears both groups and rules, so the package_name rule checked at the end can only come
        // from the new group.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(appGroups = emptyList(), appRules = emptyList()) } }
        openAppRoutingWithBrowser()
        // The first add is the icon, found by its content description. The second is a button
        // labelled with the same text inside the dialog that opens.
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.common_add)).performClick()
        app.waitUntil(5_000) { app.onAllNodesWithText("Browser").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText("Browser")[0].performClick()
        app.onNodeWithText(app.activity.getString(R.string.common_ok), substring = true).performClick()
        app.onNodeWithText(app.activity.getString(R.string.common_outbound)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.model_outbound_mode_node)).performClick()
        app.onNodeWithText("Mine").performClick()
        app.onNodeWithText("hk").performClick()
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        // Needs both the node choice and the picked app on one group, not on two separate entries.
        app.stored { settings -> settings.appGroups.any { g -> g.outboundValue == "p1::hk" && g.apps.any { it.packageName == "org.example.browser" } } }
        assertEquals("hk", generatedConfig().routeRules().single { it.has("package_name") }.get("outbound").asString)
    }
}
