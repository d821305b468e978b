/*
 * Measures the latency of one node by id and writes the result back into the node store. The node
 * is found first, then its profile config and the outbound whose tag equals the node name. A test
 * config is built with the current settings, and the test runs on the IO dispatcher. If any lookup
 * misses, the method returns -1. Any error other than cancellation shows a failure message and
 * also returns -1.
 */
package app.config

import android.util.Log
import com.brivetia.ralsavo.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class NodeLatencyTest(private val nodeStore: NodeListStore, private val nodeId: String) {
    suspend fun measure(): Long {
        try {
            // The visible nodes list is searched first, and allNodes only when the node is not
            // there.
            val candidate = nodeStore.nodes.value.find { it.id == nodeId }
                ?: nodeStore.allNodes.value.find { it.id == nodeId }
            if (candidate == null) {
                Log.e("ConfigRepository", "Node not found: $nodeId")
                return -1L
            }
            val config = nodeStore.loadConfig(candidate.sourceProfileId)
            if (config == null) {
                Log.e("ConfigRepository", "Config not found for profile: ${candidate.sourceProfileId}")
                return -1L
            }
            // Outbounds are matched to nodes by tag equal to the node name.
            val sourceOutbound = config.outbounds?.find { it.tag == candidate.name }
            if (sourceOutbound == null) {
                Log.e("ConfigRepository", "Outbound not found: ${candidate.name}")
                return -1L
            }
            val settings = nodeStore.settingsRepository.settings.first()
            val initResult = nodeStore.buildTestConfig(candidate.sourceProfileId, config, settings)

            val outboundsForTest = initResult.outbounds
            // The outbound is looked up again in the rebuilt list, so the test uses the copy that
            // buildTestConfig produced. If no outbound with that tag survived the build, the
            // method returns -1.
            val matchedOutbound = outboundsForTest.find { it.tag == sourceOutbound.tag }
            if (matchedOutbound == null) {
                Log.e("ConfigRepository", "Outbound type removed: ${sourceOutbound.type}")
                return -1L
            }
            val enrichedOutbound = BaseViewModel.enrichOutbound(matchedOutbound)

            var latency = withContext(Dispatchers.IO) {
                nodeStore.coreService.testOutboundLatency(outboundsForTest, enrichedOutbound, initResult.dns)
            }
            if (latency <= 0) {
                // The first measurement failed: try the fallback test, else derive a value from the failed one
                val fallbackLatency = nodeStore.testLatencyFallback(enrichedOutbound)
                // The fallback result is used only when it is positive.
                latency = if (fallbackLatency <= 0) BaseViewModel.adjustLatency(enrichedOutbound, latency) else fallbackLatency
            }
            // Both node copies store the normalized value, while saveLatency and the return value
            // get the raw latency.
            nodeStore.nodes.update { list -> list.map { if (it.id == nodeId) it.copy(latencyMs = BaseViewModel.normalizeLatency(latency)) else it } }
            val busyNode = nodeStore.profileNodes[candidate.sourceProfileId]
            // If the profile has no cached node list, its entry is set to an empty list.
            nodeStore.profileNodes[candidate.sourceProfileId] = busyNode?.map { if (it.id == nodeId) it.copy(latencyMs = BaseViewModel.normalizeLatency(latency)) else it } ?: emptyList()
            nodeStore.saveLatency(latency, nodeId)
            nodeStore.onLatencyUpdated()
            return latency
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine is not reported to the user
            // as a failed test.
            if (e is CancellationException) {
                throw e
            }
            Log.e("ConfigRepository", "Latency test error for $nodeId", e)
            // The name is looked up again for the message, and the id is used if the node is gone.
            val name = nodeStore.nodes.value.find { it.id == nodeId }?.name ?: nodeStore.allNodes.value.find { it.id == nodeId }?.name
            UiMessages.getInstance().show("${nodeStore.context.getString(R.string.nodes_test_failed, name ?: nodeId)}: ${e.message}")
            return -1L
        }
    }
}
