/*
 * Measures latency for a chosen set of nodes, taken either from all profiles or from the current
 * one, and skips metered-protected nodes. Test infos are built from the current settings, and the
 * task then runs concurrently, collecting results in a shared map, with onNodeResult handed to it.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.first
import unnamed.CoroutineRunner
import unnamed.LatencyTestContext
import unnamed.NodeLatencyTestTask

class NodeLatencyTestAction(
    private val repository: ConfigRepository,
    private val nodeIds: List<String>?,
    private val preferAllNodes: Boolean,
    private val onNodeResult: ((String, Long) -> Unit)?
) {
    suspend fun run() {
        val sourceNodes = if (preferAllNodes) repository._allNodes.value else repository._nodes.value
        // A null nodeIds means every source node is tested, and any ids missing from the source
        // are ignored.
        val nodesToTest = nodeIds?.let { ids ->
            sourceNodes.filter { it.id in ids }
        } ?: sourceNodes
        val testableNodes = nodesToTest.filterNot { it.meteredProtected }

        val settings = repository.settingsRepository.settings.first()
        val testInfos = buildNodeTestInfos(repository, testableNodes, settings)
        if (testInfos.isEmpty()) {
            Log.w(ConfigRepository.TAG, "No valid nodes to test")
            return
        }

        val latencyMap = ConcurrentHashMap<String, Long>()
        val testTask = NodeLatencyTestTask(repository, testInfos, latencyMap, onNodeResult, null)
        val context = LatencyTestContext(repository, latencyMap, null, 2)
        CoroutineRunner.runConcurrently(testTask, context)
    }
}
