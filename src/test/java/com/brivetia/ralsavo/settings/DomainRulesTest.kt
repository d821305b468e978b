/*
 * Adds domain rules through the routing screen's dialog and checks the saved text and the rules
 * that buildRouteConfig makes from it. One entry holding two newline-separated domains becomes a
 * single rule with two suffixes. A leading "=" gives an exact-domain rule and a leading "*" a
 * keyword rule, each without its prefix. Each check waits on app.stored before building the route.
 */
package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.buildRouteConfig
import kotlinx.coroutines.runBlocking
import com.brivetia.ralsavo.ui.FreshStores
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Domain rules from the routing settings: a rule for two domains is added, listed, saved and routed by domain suffix;
 * "=" and "*" make a rule an exact domain and a keyword.
 */
@RunWith(RobolectricTestRunner::class)
class DomainRulesTest {
    /**
     * order = 0 makes FreshStores the outer rule around the activity rule.
     */
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()

    @Test
    fun aDomainRuleIsAddedAndRouted() {
        app.openSettings(R.string.settings_routing, R.string.routing_settings_domain_routing)
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
        // Both domains go into one text field, separated by a newline.
        app.onNode(hasSetTextAction()).performTextReplacement("example.com\nexample.org")
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        // The saved value keeps the raw text, newline included.
        val saved = app.stored { rules -> rules.customRules.any { it.value == "example.com\nexample.org" } }
        app.waitUntil(5_000) { app.onAllNodesWithText("example.com", substring = true).fetchSemanticsNodes().isNotEmpty() }
        val routed = buildRouteConfig(saved) { _, _ -> "proxy" }.rules!!.mapNotNull { it.domainSuffix }
        // routed holds one suffix list per rule, so this needs a single rule carrying both domains
        // in that order.
        assertTrue(listOf("example.com", "example.org") in routed)
    }

    @Test
    fun exactAndKeywordPrefixesGiveTheRuleItsType() {
        // Clears existing rules, so the size check below counts only the two added here.
        runBlocking { SettingsRepository.getInstance(app.activity).updateSettings { it.copy(customRules = emptyList()) } }
        app.openSettings(R.string.settings_routing, R.string.routing_settings_domain_routing)
        // "=exact.example" must become domain ["exact.example"] and "*word" domainKeyword
        // ["word"], with the prefix removed.
        listOf("=exact.example", "*word").forEach { text ->
            app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
            app.onNode(hasSetTextAction()).performTextReplacement(text)
            app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()
            // Lets the dialog close and the save settle before the next add opens a new dialog.
            app.waitForIdle()
        }

        val saved = app.stored { it.customRules.size == 2 }
        val rules = buildRouteConfig(saved) { _, _ -> "proxy" }.rules!!
        assertTrue(rules.any { it.domain == listOf("exact.example") })
        assertTrue(rules.any { it.domainKeyword == listOf("word") })
    }
}
