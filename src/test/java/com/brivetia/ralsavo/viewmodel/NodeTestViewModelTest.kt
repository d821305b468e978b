/*
 * Checks NodeTestViewModel's latency testing, clearing and sorting against a profile with three
 * nodes. viewModel() waits for ConfigRepository to load, points the latency URL at a local
 * MockWebServer, saves and activates profile p1, and rebuilds the node list before building the
 * view model. Tests start work through the view model and use waitFor, which idles the main
 * looper, until the result pair and the testing flag settle. Latencies are then read from the
 * repository's node list. The @Before and @After steps reset stores and drain shared state between
 * tests.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.config.AppContainer
import app.config.AppSettingsStore
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.tencent.mmkv.MMKV
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The node test screen's view model: latency tests of all nodes or one, clearing them, the sorted list. */
@RunWith(RobolectricTestRunner::class)
class NodeTestViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A dispatcher answers 204 to every request, unlike a queue of responses, so any number of
     * probes get an answer.
     */
    private val target = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(204)
        }
        start()
    }

    @Before
    fun freshStores() {
        // Runs before each test, so no test reuses the cached database or settings store from the
        // previous one.
        MMKV.initialize(app)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @After
    fun stop() {
        // Settings writes launched on the main thread hold the store's write lock across their file write; a write
        // from another thread gets the lock once they are done, so none is cut off when the test's looper is reset.
        val settled = AtomicBoolean()
        thread { runBlocking { AppContainer.getInstance(app).updateSettings { it } }; settled.set(true) }
        waitFor { settled.get() }
        target.shutdown()
        // The probes add to the app-wide traffic statistics, and clearing them keeps later tests
        // from seeing that traffic.
        repository.TrafficRepository.getInstance(app).run {
            nodeStats.clear()
            periodStats.clear()
        }
    }

    /** Nodes "b" and "a" reach the target; "c" is an HTTP proxy on a port where nothing listens. */
    private fun viewModel(): NodeTestViewModel = runBlocking {
        val repository = ConfigRepository.getInstance(app)
        repository.initJob?.join()
        repository.settingsRepository.updateSettings { it.copy(latencyTestUrl = target.url("/generate_204").toString()) }
        // The socket is closed at once, so nothing listens on the port it was given.
        val closedPort = ServerSocket(0).use { it.localPort }
        val config = RalsaVoConfig(
            outbounds = listOf(
                Outbound(type = "trojan", tag = "b", server = "127.0.0.1", serverPort = 443, password = "pw"),
                Outbound(type = "trojan", tag = "a", server = "127.0.0.1", serverPort = 443, password = "pw"),
                Outbound(type = "http", tag = "c", server = "127.0.0.1", serverPort = closedPort),
            )
        )
        repository.writeConfigFileOrThrow("p1", config)
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")
        // Runs after the profile is activated, so the node list holds b, a and c before the view
        // model reads it.
        repository.updateAllNodesAndGroups()
        NodeTestViewModel(app)
    }

    private fun latencies(viewModel: NodeTestViewModel) = viewModel.repository._allNodes.value.associate { it.name to it.latencyMs }

    @Test
    fun allNodesAreTested() {
        val viewModel = viewModel()

        NodeTestViewModel.`startTest$default`(viewModel, "url", null, null, 6)
        // Three of three results with the flag off means every node, including the failing c, has
        // finished.
        waitFor { viewModel.resultState.value == (3 to 3) && viewModel.testingFlag.value == false }

        val latencies = latencies(viewModel)
        assertTrue(latencies.getValue("a")!! > 0 && latencies.getValue("b")!! > 0)
        // The HTTP proxy c cannot connect, so it keeps no latency.
        assertNull(latencies["c"])
        // No node is left in progress once the run is over.
        assertEquals(emptySet<String>(), viewModel.progressState.value)
    }

    @Test
    fun oneNodeIsTested() {
        val viewModel = viewModel()

        // The id comes from ConfigRepository.nodeId for profile p1 and tag a, and only that node
        // is tested.
        NodeTestViewModel.`startTest$default`(viewModel, "url", ConfigRepository.nodeId("p1", "a"), null, 4)
        waitFor { viewModel.resultState.value == (1 to 1) && viewModel.testingFlag.value == false }

        assertTrue(latencies(viewModel).getValue("a")!! > 0)
        // b was not asked for, so it has no latency.
        assertNull(latencies(viewModel)["b"])
    }

    @Test
    fun clearingKeepsTheShownOrderAndDropsTheLatencies() {
        val viewModel = viewModel()
        NodeTestViewModel.`startTest$default`(viewModel, "url", null, null, 6)
        waitFor { viewModel.resultState.value == (3 to 3) && viewModel.testingFlag.value == false }
        // Also waits for the sorted list, so the clear works on the order shown after the test.
        waitFor { (viewModel.sortedNodes.value as List<*>).size == 3 }

        runBlocking { LatencyClearCoroutine(viewModel, null, 1).invoke(this) }

        // All three latencies are gone after the clear.
        assertEquals(listOf(null, null, null), latencies(viewModel).values.toList())
        // The selection keeps the profile's order b, a, c rather than sorting by name.
        assertEquals(listOf("b", "a", "c").map { ConfigRepository.nodeId("p1", it) }, viewModel.selectedNodeState.value)
        // The sort type becomes CUSTOM through an asynchronous settings write, so the test waits
        // for it instead of checking once.
        waitFor { viewModel.settingsRepository.settings.value.nodeSortType == NodeSortType.CUSTOM }
    }

    @Test
    fun nodesAreSortedByName() {
        val viewModel = viewModel()

        viewModel.setSortType(NodeSortType.NAME)

        // Names come out as a, b, c even though the profile lists b first.
        waitFor { (viewModel.filteredNodes.value as List<NodeUi>).map { it.name } == listOf("a", "b", "c") }
    }

    /**
     * Polls every 20 ms, idling the main looper each round, and fails through check after 30
     * seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
