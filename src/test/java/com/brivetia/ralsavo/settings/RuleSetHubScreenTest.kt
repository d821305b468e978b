/*
 * Opens the rule-set hub against a MockWebServer and checks the catalog listing, adding a set and
 * a failed catalog read. Each test sets the server's dispatcher, then openHub points the catalog
 * at the server's /releases path and opens the hub. Catalog reads and downloads run on the IO
 * dispatcher, so the test polls in real time through until and shown. @After shuts the server down
 * after each test.
 */
package com.brivetia.ralsavo.settings

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.repository.RuleSetRepository
import com.brivetia.ralsavo.ui.FreshStores
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.u23

/**
 * The rule-set hub from the rule sets screen: the catalog (the newest release of a release list served on loopback) lists
 * its two sets; Binary adds one and downloads it; a catalog that cannot be read shows the error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RuleSetHubScreenTest {
    /**
     * order = 0 makes FreshStores the outer rule around the activity rule.
     */
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    /**
     * Started when the test instance is built, so server.url can be read in field setup and in the
     * tests.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun openHub() {
        // Set before the screen opens, so the first catalog read already targets the mock server.
        u23.catalogUrl = server.url("/releases").toString()
        app.openSettings(R.string.settings_routing, R.string.routing_settings_manage_rulesets)
        // The hub is reached through the control whose content description is Download.
        app.onNodeWithContentDescription("Download").performClick()
        app.waitForIdle()
    }

    /** Waits in real time: the catalog is read and the set downloaded on the IO dispatcher. */
    private fun until(done: () -> Boolean) {
        // Up to 100 rounds of idle plus 50 ms sleep, about 5 s of sleeping, before it fails.
        repeat(100) {
            app.waitForIdle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached")
    }

    /**
     * Exact match by default, so a node must show precisely this text.
     */
    private fun shown(text: String) = until { app.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aCatalogSetIsAddedAndDownloaded() {
        // Each asset names its download URL as the server's /dl/<name> path.
        fun asset(name: String) = """{"name":"$name","browser_download_url":"${server.url("/dl/$name")}"}"""
        // A release list with one release and two assets. The hub lists them by name without the
        // .srs ending: "geosite-ads.srs" must show as "geosite-ads".
        val catalog = """[{"tag_name":"1","name":"1","html_url":"x","assets":[${asset("geoip-hub.srs")},${asset("geosite-ads.srs")}]}]"""
        server.dispatcher = object : Dispatcher() {
            // Only the catalog and the geosite-ads file are served; any other path, including
            // geoip-hub's file, gets 404.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/releases" -> MockResponse().setBody(catalog)
                "/dl/geosite-ads.srs" -> MockResponse().setBody("ads rules")
                else -> MockResponse().setResponseCode(404)
            }
        }
        openHub()
        shown("geosite-ads")
        app.onNodeWithText("geoip-hub").assertExists()

        // The card's second button adds the set's binary form.
        app.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasParent(hasAnyChild(hasText("geosite-ads"))))[1].performClick()
        // The file is looked up by the tag, the asset name without .srs.
        val file = RuleSetRepository.getInstance(app.activity).ruleSetFile("geosite-ads")
        until { file.isFile }
        assertEquals("ads rules", file.readText())
        app.stored { settings -> settings.ruleSets.any { it.tag == "geosite-ads" } }
        // The toast is posted after the download, so the test waits for it before comparing its
        // text.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.activity.getString(R.string.rulesets_added_downloaded, "geosite-ads"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnreadableCatalogShowsTheError() {
        server.dispatcher = object : Dispatcher() {
            // Every request fails with 503, so the catalog read cannot succeed.
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(503)
        }
        openHub()
        // The error shown must carry the HTTP status.
        shown("HTTP 503")
        assertTrue(app.onAllNodesWithText("geosite-ads").fetchSemanticsNodes().isEmpty())
    }
}
