/*
 * Runs a latency test for one node and records the result. It finds the node in the selected list
 * or the full list and refuses metered-protected nodes without authorization. It then loads and
 * normalizes the node's source profile config, builds a latency runtime context, and asks the core
 * to test the outbound matching the node's name. The normalized latency is written into _nodes,
 * the profileNodes cache and the all-nodes list. Failures return -1, and a blocked metered node
 * returns -4.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import unnamed.AppLog

/**
 * 单节点延迟测试逻辑
 */
class NodeLatencyTestAction2(
    private val owner: ConfigRepository,
    private val nodeId: String
) {
    @Suppress(
        "CognitiveComplexMethod",
        "CyclomaticComplexMethod",
        "LongMethod",
        "NestedBlockDepth",
        "ReturnCount",
        "TooGenericExceptionCaught"
    )
    /**
     * Returns the measured latency. The value -1 means the node, config or outbound could not be
     * resolved or the test threw, and -4 means metered protection blocked the test.
     */
    suspend operator fun invoke(): Long {
        val counter = AppLog.instance
        return try {
            // 优先从当前选中的 _nodes 列表查找，找不到再从 _allNodes 查找
            val node = owner._nodes.value.find { it.id == nodeId }
                ?: owner._allNodes.value.find { it.id == nodeId }
                ?: run {
                    Log.e(ConfigRepository.TAG, "Node not found: $nodeId")
                    // Returns from invoke directly, so a missing node yields -1 without reaching
                    // the catch block.
                    return -1L
                }

            // A metered-protected node is tested only when isMeteredNodeUseAuthorized allows this
            // node id; otherwise no config is loaded and nothing is tested.
            if (node.meteredProtected && !owner.isMeteredNodeUseAuthorized(nodeId)) {
                counter.logger().log(
                    "WARN: \u8ba1\u8d39\u8282\u70b9\u4fdd\u62a4\u5df2\u963b\u6b62\u6d4b\u901f\uff1a${node.name}",
                    true
                )
                return -4L
            }

            // Find the config for this node
            val sourceConfig = owner.loadConfig(node.sourceProfileId) ?: run {
                Log.e(
                    ConfigRepository.TAG,
                    "Config not found for profile: ${node.sourceProfileId}",
                )
                return -1L
            }

            // 先规范化 WireGuard endpoints
            val config = ConfigRepository.normalizeWireGuardEndpointsForInternalUse(sourceConfig)

            // The outbound is matched by tag against the node's name, so a node with no outbound
            // of the same tag ends here with -1.
            val outbound = config.outbounds?.find {
                it.tag == node.name
            }
            if (outbound == null) {
                Log.e(ConfigRepository.TAG, "Outbound not found: ${node.name}")
                return -1L
            }

            // Build a runtime context for latency testing.
            val appSettings = owner.settingsRepository.settings.first()
            val runtimeContext = owner.buildLatencyRuntimeContext(
                profileId = node.sourceProfileId,
                config = config,
                settings = appSettings,
                metteredNodeId = if (node.meteredProtected) node.id else null
            )
            // The tested outbound is looked up again by tag in the runtime context's list rather
            // than reused from the config; if that list lacks it, the result is -1.
            val latencyOutbound = runtimeContext.outbounds.find { it.tag == outbound.tag }
            if (latencyOutbound == null) {
                Log.e(ConfigRepository.TAG, "Outbound type removed: ${outbound.type}")
                return -1L
            }

            val latency = owner.ralsaVoCore.testOutboundLatency(
                latencyOutbound,
                runtimeContext.outbounds,
                runtimeContext.dns
            )
            
            // Update in-memory state
            owner._nodes.update { currentNodes ->
                currentNodes.map {
                    if (it.id == nodeId) {
                        // The stored value goes through normalizeLatencyValue, while invoke
                        // returns the latency exactly as the core reported it.
                        it.copy(latencyMs = owner.normalizeLatencyValue(latency))
                    } else {
                        it
                    }
                }
            }
 
            // 同时更新 profileNodes 内存缓存
            val sourceId = node.sourceProfileId
            // When the profile has no cached list, an empty list is stored under its id instead of
            // leaving the key absent.
            val updatedProfileNodes = owner.profileNodes[sourceId]?.map {
                if (it.id == nodeId) it.copy(latencyMs = owner.normalizeLatencyValue(latency)) else it
            } ?: emptyList()
            owner.profileNodes[sourceId] = updatedProfileNodes

            // The all-nodes update is given the latency as returned by the core, not the
            // normalized value.
            owner.updateLatencyInAllNodes(nodeId, latency)
            
            latency
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed test returning -1.
            if (e is CancellationException) throw e
            Log.e(ConfigRepository.TAG, "Latency test error for $nodeId", e)
            // 通知用户测试失败，使用 UI 中读取的名称（如果有）或 ID
            val nodeName = owner._nodes.value.find { it.id == nodeId }?.name 
                ?: owner._allNodes.value.find { it.id == nodeId }?.name
            counter.logger().log(
                "${owner.context.getString(R.string.nodes_test_failed, nodeName ?: nodeId)}: ${e.message}",
                true
            )
            -1L
        }
    }
}
