package com.brivetia.ralsavo.settings

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.ui.FreshStores
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rule sets from the routing settings: a remote rule set is added (Save stays off until it has a URL), listed and saved,
 * and the settings tab's update downloads it from loopback.
 */
@RunWith(RobolectricTestRunner::class)
class RuleSetsTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun field(label: Int, text: String) =
        app.onNode(hasSetTextAction() and hasText(app.activity.getString(label))).performTextReplacement(text)

    @Test
    fun aRuleSetIsAddedAndUpdated() {
        server.enqueue(MockResponse().setBody("ads rules"))
        app.openSettings(R.string.settings_routing, R.string.routing_settings_manage_rulesets)
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_add)).performClick()
        field(R.string.rulesets_rule_set_tag, "ads")
        app.onNodeWithText(app.activity.getString(R.string.common_save)).assertIsNotEnabled()
        field(R.string.rulesets_url, server.url("/ads.srs").toString())
        app.onNodeWithText(app.activity.getString(R.string.common_save)).performClick()

        val saved = app.stored { settings -> settings.ruleSets.any { it.tag == "ads" } }.ruleSets.single { it.tag == "ads" }
        assertEquals(server.url("/ads.srs").toString(), saved.url)
        app.waitUntil(5_000) { app.onAllNodesWithText("ads").fetchSemanticsNodes().isNotEmpty() }

        repeat(2) { app.onNodeWithContentDescription(app.activity.getString(R.string.common_back)).performClick(); app.waitForIdle() }
        app.tapRow(app.activity.getString(R.string.settings_update_rulesets))
        val file = RuleSetRepository.getInstance(app.activity).ruleSetFile("ads")
        app.waitUntil(10_000) { file.isFile }
        assertEquals("ads rules", file.readText())
    }
}
