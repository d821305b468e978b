/*
 * Measures node latency for profile p1 with nodes A, B and C. The latencyTestUrl setting points at
 * a local MockWebServer that answers every request with 204. One test runs NodeLatencyTestAction
 * over the whole profile, the other runs ConfigGenerator.testNodeLatency for node B. Both read the
 * results back from latencyMs in the node list. After each test the server stops and the app-wide
 * traffic statistics are cleared.
 */
package com.brivetia.ralsavo.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.AppSettingsStore
import app.config.ConfigGenerator
import com.brivetia.ralsavo.database.AppDatabase
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.tencent.mmkv.MMKV
import java.net.ServerSocket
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

/** Latency tests through the core stand-in, against a target on this machine. */
@RunWith(RobolectricTestRunner::class)
class NodeLatencyTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val target = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            // Any path gets an empty 204 reply.
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(204)
        }
        start()
    }

    @Before
    fun freshStores() {
        MMKV.initialize(context)
        AppDatabase.INSTANCE = null
        AppSettingsStore.instance = null
    }

    @After
    fun stop() {
        target.shutdown()
        // The probes' traffic went to the app-wide traffic statistics; later tests start without it.
        repository.TrafficRepository.getInstance(context).run {
            nodeStats.clear()
            periodStats.clear()
        }
    }

    /** Nodes A and B reach the target; C is an HTTP proxy on a port where nothing listens. */
    private fun profileWithNodes(): ConfigRepository = runBlocking {
        val repository = ConfigRepository.getInstance(context)
        repository.initJob?.join()
        // Probes go to /generate_204 on the local target.
        repository.settingsRepository.updateSettings { it.copy(latencyTestUrl = target.url("/generate_204").toString()) }
        // ServerSocket(0) is given a free port by the system, and use closes the socket before the
        // config is written.
        val closedPort = ServerSocket(0).use { it.localPort }
        val config = RalsaVoConfig(
            outbounds = listOf(
                Outbound(type = "trojan", tag = "A", server = "127.0.0.1", serverPort = 443, password = "pw"),
                Outbound(type = "trojan", tag = "B", server = "127.0.0.1", serverPort = 443, password = "pw"),
                Outbound(type = "http", tag = "C", server = "127.0.0.1", serverPort = closedPort),
            )
        )
        repository.writeConfigFileOrThrow("p1", config)
        repository._profiles.update { it + ProfileUi("p1", "Mine", ProfileType.Imported, null, 1L, true) }
        repository.setActiveProfile("p1")
        repository
    }

    /**
     * latencyMs is null when the node has no measurement.
     */
    private fun latencyOf(repository: ConfigRepository, name: String) = repository._nodes.value.single { it.name == name }.latencyMs

    @Test
    fun allNodesOfTheProfileAreMeasured() = runBlocking {
        val repository = profileWithNodes()

        NodeLatencyTestAction(repository, null, false, null).run()

        // !! fails the test if A got no measurement at all.
        assertTrue(latencyOf(repository, "A")!! > 0)
        assertTrue(latencyOf(repository, "B")!! > 0)
        // The failed probe through C leaves its latency null rather than storing a value.
        assertNull(latencyOf(repository, "C"))
        // At least one request came from each reachable node.
        assertTrue(target.requestCount >= 2)
    }

    @Test
    fun oneNodeIsMeasured() = runBlocking {
        val repository = profileWithNodes()

        val latency = ConfigGenerator.testNodeLatency(repository, ConfigRepository.nodeId("p1", "B"))

        assertTrue(latency > 0)
        // The returned value is also written to node B in the node list.
        assertEquals(latency, latencyOf(repository, "B"))
    }
}
