/*
 * Runs the rule sets screen against a MockWebServer on loopback, checking the dialog, the card
 * actions and downloads. Most tests seed two sets, lan then geoip-cn, through openTwo and act on
 * the first card through menu. Each then waits on app.stored for the saved list, and some build
 * the route from it. Downloads happen on the IO dispatcher, so those tests wait for the rule-set
 * file in real time. Each response is queued ahead with enqueue, and the server is shut down after
 * each test.
 */
package com.brivetia.ralsavo.settings

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.buildRouteConfig
import kotlinx.coroutines.runBlocking
import com.brivetia.ralsavo.ui.FreshStores
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Rule sets from the routing settings: a remote rule set is added (Save stays off until it has a URL), listed and saved,
 * and the settings tab's update downloads it from loopback. Of two listed sets, one is edited, given an outbound, deleted
 * or dragged below the other from its card (a node picked as its outbound is routed to); a built-in set is switched off
 * and on, which downloads it again.
 */
@RunWith(RobolectricTestRunner::class)
class RuleSetsTest {
    /**
     * order = 0 makes FreshStores the outer rule around the activity rule.
     */
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    /**
     * Started when the test instance is built, so server.url can be used in seeded settings.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Finds the text field whose text includes the given label and replaces its content.
     */
    private fun field(label: Int, text: String) =
        app.onNode(hasSetTextAction() and hasText(app.activity.getString(label))).performTextReplacement(text)

    @Test
    fun aRuleSetIsAddedAndUpdated() {
        // MockWebServer answers the next request with this queued body whatever its path, so the
        // update below receives "ads rules".
        server.enqueue(MockResponse().setBody("ads rules"))
        app.openSettings(R.string.settings_routing, R.string.routing_settings_manage_rulesets)
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
        field(R.string.rulesets_rule_set_tag, "ads")
        // With a tag but no URL yet, Save must be disabled.
        app.onNodeWithText(app.activity.getString(R.string.common_save)).assertIsNotEnabled()
        field(R.string.rulesets_url, server.url("/ads.srs").toString())
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        val saved = app.stored { settings -> settings.ruleSets.any { it.tag == "ads" } }.ruleSets.single { it.tag == "ads" }
        assertEquals(server.url("/ads.srs").toString(), saved.url)
        app.waitUntil(5_000) { app.onAllNodesWithText("ads").fetchSemanticsNodes().isNotEmpty() }

        // Two back presses lead from the rule sets screen to the settings tab, where the update
        // row is.
        repeat(2) { app.onNodeWithContentDescription(app.activity.getString(R.string.common_back)).performClick(); app.waitForIdle() }
        app.tapRow(app.activity.getString(R.string.settings_update_rulesets))
        val file = RuleSetRepository.getInstance(app.activity).ruleSetFile("ads")
        // The update downloads in real time, so this waits up to 10 s for the file.
        app.waitUntil(10_000) { file.isFile }
        assertEquals("ads rules", file.readText())
    }

    @Test
    fun leavingTheSettingsDuringAnUpdateShowsNoFailure() {
        // The response headers are held back for 1 s, so the download is still running when the
        // test leaves the settings.
        server.enqueue(MockResponse().setBody("ads rules").setHeadersDelay(1, TimeUnit.SECONDS))
        runBlocking {
            SettingsRepository.getInstance(app.activity).updateSettings {
                it.copy(ruleSets = listOf(RuleSet(id = "ads", tag = "ads", url = server.url("/ads.srs").toString())))
            }
        }
        // Deletes any earlier file, so isFile below can only come from this download.
        val file = RuleSetRepository.getInstance(app.activity).ruleSetFile("ads").apply { delete() }
        app.openSettings()
        app.tapRow(app.activity.getString(R.string.settings_update_rulesets))
        // Blocks until the request reaches the server, so the leave below happens during the
        // update; !! fails if none arrives in 5 s.
        server.takeRequest(5, TimeUnit.SECONDS)!!
        app.tapRow(app.activity.getString(R.string.tab_dashboard))
        app.waitUntil(10_000) { file.isFile }
        // About 1 s of extra idling gives a late failure toast time to appear before the check.
        repeat(20) { app.waitForIdle(); Thread.sleep(50) }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    private fun openTwo() {
        runBlocking {
            SettingsRepository.getInstance(app.activity).updateSettings {
                // Seeds two sets in order, lan first, so the first card and the ordering checks
                // refer to lan.
                it.copy(ruleSets = listOf(RuleSet(id = "lan", tag = "lan", url = server.url("/lan.srs").toString()),
                    RuleSet(id = "cn", tag = "geoip-cn", url = server.url("/cn.srs").toString())))
            }
        }
        app.openSettings(R.string.settings_routing, R.string.routing_settings_manage_rulesets)
    }

    /** The first card's menu item [item] (the built-in set's card has a switch instead of a menu). */
    private fun menu(item: Int) {
        app.onAllNodesWithContentDescription("More actions")[0].performClick()
        app.onNodeWithText(app.activity.getString(item)).performClick()
        app.waitForIdle()
    }

    @Test
    fun anEditedUrlIsSaved() {
        openTwo()
        menu(R.string.common_edit)
        field(R.string.rulesets_url, server.url("/lan2.srs").toString())
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()
        // The edit must change only the URL and keep the order lan, geoip-cn.
        val saved = app.stored { s -> s.ruleSets.first().url.endsWith("/lan2.srs") }
        assertEquals(listOf("lan", "geoip-cn"), saved.ruleSets.map { it.tag })
    }

    @Test
    fun anOutboundModeIsSavedAndRouted() {
        openTwo()
        menu(R.string.common_outbound)
        app.onNodeWithText(app.activity.getString(R.string.model_outbound_mode_direct)).performClick()
        val saved = app.stored { s -> s.ruleSets.first().outboundMode == RuleSetOutboundMode.DIRECT }
        // The resolver turns the mode into a lowercase name, so DIRECT becomes "direct" in the
        // rule for lan.
        val rule = buildRouteConfig(saved) { mode, _ -> mode?.name?.lowercase() }.rules!!.single { it.ruleSet == listOf("lan") }
        assertEquals("direct", rule.outbound)
    }

    @Test
    fun aPickedNodeIsSavedAndRouted() {
        activeProfileWithNode()
        openTwo()
        menu(R.string.common_outbound)
        app.onNodeWithText(app.activity.getString(R.string.model_outbound_mode_node)).performClick()
        app.onNodeWithText("Mine").performClick()
        app.onNodeWithText("hk").performClick()
        // Stored as "p1::hk", while the generated rule below names only "hk".
        app.stored { s -> s.ruleSets.first().outboundValue == "p1::hk" }
        // Matches the rule whose rule_set, printed as JSON, is ["lan"].
        val rule = generatedConfig().routeRules().single { it.get("rule_set")?.toString() == "[\"lan\"]" }
        assertEquals("hk", rule.get("outbound").asString)
    }

    @Test
    fun aDeletedRuleSetLeavesAfterTheConfirm() {
        openTwo()
        menu(R.string.common_delete)
        // The menu item and the confirm button share the label; hasClickAction selects the button
        // in the confirm dialog.
        app.onNode(hasText(app.activity.getString(R.string.common_delete)) and hasClickAction()).performClick()
        assertEquals(listOf("geoip-cn"), app.stored { s -> s.ruleSets.size == 1 }.ruleSets.map { it.tag })
    }

    @Test
    fun aDraggedRuleSetMovesDown() {
        openTwo()
        app.onNode(hasText("lan")).performTouchInput {
            // Holding past the long-press timeout by 100 ms starts the drag before any movement.
            down(center)
            advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
            // Ten moves of a fifth of the card's height each drag it down by two card heights,
            // past the card below.
            repeat(10) { moveBy(Offset(0f, height / 5f)) }
            up()
        }
        assertEquals(listOf("geoip-cn", "lan"), app.stored { s -> s.ruleSets.first().tag == "geoip-cn" }.ruleSets.map { it.tag })
    }

    @Test
    fun aBuiltInSetSwitchedOnAgainIsDownloaded() {
        server.enqueue(MockResponse().setBody("cn rules"))
        val file = RuleSetRepository.getInstance(app.activity).ruleSetFile("geoip-cn").apply { delete() }
        openTwo()
        // The built-in set's card has the only toggleable node on the screen.
        app.onNode(isToggleable()).performClick()
        val off = app.stored { s -> s.ruleSets.any { !it.enabled } }
        // A disabled set must produce no route rule at all.
        assertEquals(null, buildRouteConfig(off) { _, _ -> "proxy" }.rules!!.firstOrNull { it.ruleSet == listOf("geoip-cn") })
        app.onNode(isToggleable()).performClick()
        app.stored { s -> s.ruleSets.all { it.enabled } }
        // The loop sleeps only while the file is missing, for at most about 5 s.
        repeat(100) { if (!file.isFile) { app.waitForIdle(); Thread.sleep(50) } } // downloaded on the IO dispatcher, in real time
        assertEquals("cn rules", file.readText())
    }
}
