package com.brivetia.ralsavo.settings

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.buildRouteConfig
import com.brivetia.ralsavo.ui.FreshStores
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Per-app routing from the routing settings: an installed app picked in the add dialog gets a rule, listed, saved and routed. */
@RunWith(RobolectricTestRunner::class)
class AppRulesTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    @Test
    fun anAppRuleIsAddedAndRouted() {
        val browser = PackageInfo().apply {
            packageName = "org.example.browser"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser"; nonLocalizedLabel = "Browser" }
        }
        shadowOf(app.activity.packageManager).installPackage(browser)
        app.openSettings(R.string.settings_routing, R.string.routing_settings_app_routing)
        app.onNodeWithText(app.activity.getString(R.string.app_rules_tabs_individual)).performClick()
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.app_rules_select_app), substring = true).performClick()
        app.waitUntil(5_000) { app.onAllNodesWithText("Browser").fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText("Browser")[0].performClick()
        app.waitForIdle()
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        val saved = app.stored { settings -> settings.appRules.any { it.packageName == "org.example.browser" } }
        val routed = buildRouteConfig(saved) { _, _ -> "proxy" }.rules!!.mapNotNull { it.packageName }
        assertTrue(listOf("org.example.browser") in routed)
    }
}
