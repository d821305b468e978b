package com.brivetia.ralsavo.repository

import com.brivetia.ralsavo.core.RalsaVoCore
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RalsaVoConfig
import unnamed.NodeTestInfo

// Latency tests: the repository's operations on node latencies through the core.

/** The core latency tests run on. */
val ConfigRepository.ralsaVoCore: RalsaVoCore
    get() = RalsaVoCore.getInstance(context)

/** Whether a metered-protected node may be tested or used: nothing in the app grants that, so never. */
@Suppress("UNUSED_PARAMETER")
fun ConfigRepository.isMeteredNodeUseAuthorized(nodeId: String): Boolean = false

/** A latency as the node lists keep it: a measured value, or none for a failed test (the node sort puts it last). */
fun ConfigRepository.normalizeLatencyValue(latency: Long): Long? = if (latency > 0) latency else null

/** The outbounds a latency test of a profile's node runs with, and the DNS they resolve server names through. */
data class LatencyRuntimeContext(val outbounds: List<Outbound>, val dns: DnsConfig)

/** The test setup of [config]'s nodes: its node outbounds (detours included), resolving through the local DNS. */
@Suppress("UNUSED_PARAMETER")
fun ConfigRepository.buildLatencyRuntimeContext(
    profileId: String,
    config: RalsaVoConfig,
    settings: AppSettings,
    metteredNodeId: String?,
): LatencyRuntimeContext {
    val outbounds = config.outbounds.orEmpty().filter { it.type !in ConfigRepository.NON_NODE_TYPES }
    return LatencyRuntimeContext(outbounds, RalsaVoCore.buildLatencyTestDnsConfig(settings, outbounds))
}

/** WireGuard endpoints listed among the outbounds, where the node lookups by tag find them. */
fun ConfigRepository.Companion.normalizeWireGuardEndpointsForInternalUse(config: RalsaVoConfig): RalsaVoConfig {
    val endpoints = config.endpoints.orEmpty()
    if (endpoints.isEmpty()) return config
    val tags = config.outbounds.orEmpty().map { it.tag }.toSet()
    return config.copy(outbounds = config.outbounds.orEmpty() + endpoints.filter { it.tag !in tags }, endpoints = null)
}

/** Measures node [nodeId]'s latency (see NodeLatencyTestAction2). */
suspend fun testNodeLatency(repository: ConfigRepository, nodeId: String): Long = NodeLatencyTestAction2(repository, nodeId)()

/** What a latency test of [nodes] runs: each node's outbound with its profile's test setup; nodes without one are left out. */
fun buildNodeTestInfos(repository: ConfigRepository, nodes: List<NodeUi>, settings: AppSettings): List<NodeTestInfo> =
    nodes.groupBy { it.sourceProfileId }.flatMap { (profileId, profileNodes) ->
        val config = repository.loadConfig(profileId)?.let { ConfigRepository.normalizeWireGuardEndpointsForInternalUse(it) }
            ?: return@flatMap emptyList()
        val context = repository.buildLatencyRuntimeContext(profileId, config, settings, null)
        profileNodes.mapNotNull { node ->
            context.outbounds.firstOrNull { it.tag == node.name }?.let { NodeTestInfo(it, node.id, profileId, context.dns, context.outbounds) }
        }
    }
