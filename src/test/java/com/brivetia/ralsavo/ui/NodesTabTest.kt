package com.brivetia.ralsavo.ui

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasContentDescription
import com.brivetia.ralsavo.model.FilterMode
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.mainActivityRule
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import androidx.compose.ui.test.hasAnySibling
import java.net.ServerSocket
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nodes tab from the app's start: the active profile's nodes, a node's latency test against a loopback target, switch by tap, search, filter, sort. */
@RunWith(RobolectricTestRunner::class)
class NodesTabTest {
    @get:Rule(order = 0) val fresh = FreshStores()
    @get:Rule(order = 1) val app = mainActivityRule()
    private val target = MockWebServer().apply { start() }

    /** The settings store outlives a test in the JVM: no node filter stays for the next. */
    @After
    fun stop() {
        target.shutdown()
        runBlocking {
            ConfigRepository.getInstance(app.activity).settingsRepository.setNodeFilter(NodeFilter())
            ConfigRepository.getInstance(app.activity).settingsRepository.setNodeSortType(NodeSortType.DEFAULT)
        }
    }

    /** Profile p1 with trojan nodes [tags] (default hk-1 and jp-2, on loopback), active, latency tests against the loopback target; then the nodes tab. */
    private fun openNodes(tags: List<String> = listOf("hk-1", "jp-2"), failing: String? = null): ConfigRepository {
        val repository = ConfigRepository.getInstance(app.activity)
        runBlocking {
            repository.initJob?.join()
            repository.settingsRepository.updateSettings { it.copy(latencyTestUrl = target.url("/generate_204").toString()) }
        }
        repository.writeConfigFileOrThrow(
            "p1",
            RalsaVoConfig(
                outbounds = tags.map {
                    // The [failing] node is an HTTP proxy on a port where nothing listens.
                    if (it == failing) Outbound(type = "http", tag = it, server = "127.0.0.1", serverPort = ServerSocket(0).use { s -> s.localPort })
                    else Outbound(type = "trojan", tag = it, server = "127.0.0.1", serverPort = 443, password = "pw")
                }
            ),
        )
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.persistProfiles()
        repository.setActiveProfile("p1")
        repository.updateAllNodesAndGroups()
        app.onNodeWithText(app.activity.getString(R.string.tab_nodes)).performClick()
        app.waitForIdle()
        return repository
    }

    @Test
    fun theListShowsTheActiveProfilesNodes() {
        openNodes()
        app.onNode(hasText("hk-1") and hasAnyAncestor(hasClickAction()), useUnmergedTree = true).assertExists()
        app.onNode(hasText("jp-2") and hasAnyAncestor(hasClickAction()), useUnmergedTree = true).assertExists()
    }

    @Test
    fun tappingANodeSwitchesToIt() {
        val repository = openNodes()
        app.onNodeWithText("jp-2", useUnmergedTree = true).performClick()
        app.waitUntil(10_000) { repository.activeNodeId.value == ConfigRepository.nodeId("p1", "jp-2") }
    }

    @Test
    fun aNodesLatencyIsTestedAndShown() {
        target.enqueue(MockResponse().setResponseCode(204))
        openNodes()
        app.onAllNodesWithContentDescription(app.activity.getString(R.string.nodes_test_latency))[0].performClick()
        app.waitUntil(30_000) { app.onAllNodesWithText(" ms", substring = true).fetchSemanticsNodes().isNotEmpty() }
        app.onAllNodesWithText(" ms", substring = true).assertCountEquals(1)
    }

    @Test
    fun theSearchShowsTheNodesWhoseNameHoldsTheQuery() {
        openNodes()
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_search)).performClick()
        app.onNode(hasSetTextAction()).performTextInput("JP")
        app.waitUntil(10_000) { app.onAllNodes(row("hk-1"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        app.onNode(row("jp-2"), useUnmergedTree = true).assertExists()
        // A query no node holds leaves the list empty.
        app.onNode(hasSetTextAction()).performTextInput("x")
        app.waitUntil(10_000) { app.onAllNodes(row("jp-2"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theFilterDialogExcludesNodesByKeyword() {
        val repository = openNodes()
        app.onNodeWithContentDescription(app.activity.getString(R.string.nodes_filter)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.node_filter_exclude)).performClick()
        app.onNode(hasSetTextAction()).performTextInput("hk")
        // The dialog's buttons lie below Robolectric's small screen: pressed through their click action.
        app.onNodeWithText(app.activity.getString(R.string.common_confirm)).performSemanticsAction(SemanticsActions.OnClick)
        app.waitUntil(10_000) { repository.settingsRepository.settings.value.nodeFilter == NodeFilter(FilterMode.EXCLUDE, emptyList(), listOf("hk"), null) }
        app.waitUntil(10_000) { app.onAllNodes(row("hk-1"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        app.onNode(row("jp-2"), useUnmergedTree = true).assertExists()
        assertEquals(app.activity.getString(R.string.nodes_filter_applied), ShadowToast.getTextOfLatestToast())
    }

    /** Sort, Latency: the stored type is LATENCY and jp-2 (42 ms) moves above hk-1, whose untested latency sorts last. */
    @Test
    fun theSortMenuOrdersTheNodesByLatency() {
        val repository = openNodes()
        runBlocking { repository.updateLatencyInAllNodes(ConfigRepository.nodeId("p1", "jp-2"), 42) }
        assertTrue(top("hk-1") < top("jp-2"))
        app.onNodeWithContentDescription(app.activity.getString(R.string.nodes_sort)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.nodes_sort_latency)).performClick()
        app.waitUntil(10_000) { repository.settingsRepository.settings.value.nodeSortType == NodeSortType.LATENCY }
        app.waitUntil(10_000) { top("jp-2") < top("hk-1") }
        app.onAllNodesWithText(app.activity.getString(R.string.nodes_sort_name)).assertCountEquals(0)
    }

    /** Sort, Name: the stored type is NAME and the rows follow the names (jp-2 came first). */
    @Test
    fun theSortMenuOrdersTheNodesByName() {
        val repository = openNodes(listOf("jp-2", "hk-1"))
        assertTrue(top("jp-2") < top("hk-1"))
        app.onNodeWithContentDescription(app.activity.getString(R.string.nodes_sort)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.nodes_sort_name)).performClick()
        app.waitUntil(10_000) { repository.settingsRepository.settings.value.nodeSortType == NodeSortType.NAME }
        app.waitUntil(10_000) { top("hk-1") < top("jp-2") }
    }

    /** The menu's test of every node: hk-1's fails (nothing listens at its port), jp-2's does not; by latency hk-1 sorts last. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // the floating menu's rows lie below Robolectric's default screen
    fun aFailedNodeSortsLastByLatency() {
        target.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(204)
        }
        val repository = openNodes(failing = "hk-1")
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_menu)).performClick()
        app.onNode(hasContentDescription(app.activity.getString(R.string.nodes_test_latency)) and hasAnySibling(hasText(app.activity.getString(R.string.nodes_test_latency)))).performClick()
        app.waitUntil(30_000) { ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.nodes_test_complete_stats, 1, 1) }
        app.onNodeWithContentDescription(app.activity.getString(R.string.nodes_sort)).performClick()
        app.onNodeWithText(app.activity.getString(R.string.nodes_sort_latency)).performClick()
        app.waitUntil(10_000) { repository.settingsRepository.settings.value.nodeSortType == NodeSortType.LATENCY }
        app.waitUntil(10_000) { top("jp-2") < top("hk-1") }
    }

    /** A row's Edit opens the node's detail; its name changed and saved: the profile's config and the list hold the new name. */
    @Test
    fun aNodesDetailIsEditedFromItsRow() {
        val repository = openNodes()
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_edit)) and hasAnyAncestor(hasText("hk-1"))).performClick()
        app.onNodeWithText(app.activity.getString(R.string.node_detail_title)).assertExists()
        app.onNode(hasText(app.activity.getString(R.string.node_detail_config_name)) and hasText("hk-1")).performClick()
        app.onNode(hasSetTextAction()).performTextReplacement("hk-9")
        app.onNodeWithText(app.activity.getString(R.string.common_confirm)).performClick()
        app.onNodeWithContentDescription(app.activity.getString(R.string.common_save)).performClick()
        app.waitUntil(10_000) { repository.loadConfig("p1")?.outbounds?.map { it.tag } == listOf("hk-9", "jp-2") }
        app.waitUntil(10_000) { app.onAllNodes(row("hk-9"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aRowsDeleteRemovesTheNode() {
        val repository = openNodes()
        // The floating menu button covers the second row's Delete on Robolectric's small screen: pressed through its click action.
        app.onNode(hasContentDescription(app.activity.getString(R.string.common_delete)) and hasAnyAncestor(hasText("jp-2")))
            .performSemanticsAction(SemanticsActions.OnClick)
        app.waitUntil(10_000) { app.onAllNodes(row("jp-2"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("hk-1"), repository.loadConfig("p1")?.outbounds?.map { it.tag })
    }

    private fun top(name: String) = app.onNode(row(name), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top

    /** A node's row (the bar above the list also names the current node). */
    private fun row(name: String) = hasText(name) and hasAnyAncestor(hasClickAction())
}
