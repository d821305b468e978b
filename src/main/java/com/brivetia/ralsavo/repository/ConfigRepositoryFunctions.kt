package com.brivetia.ralsavo.repository

import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.model.SubscriptionUpdateStage
import kotlinx.coroutines.flow.update

// The repository's operations in the form the callers name them: top-level, the repository first.

fun cacheConfig(repository: ConfigRepository, profileId: String, config: RalsaVoConfig) = repository.cacheConfig(profileId, config)

fun removeCachedConfig(repository: ConfigRepository, profileId: String) = repository.removeCachedConfig(profileId)

fun loadConfig(repository: ConfigRepository, profileId: String): RalsaVoConfig? = repository.loadConfig(profileId)

fun writeConfigFileOrThrow(repository: ConfigRepository, profileId: String, config: RalsaVoConfig) =
    repository.writeConfigFileOrThrow(profileId, config)

fun rollbackTransientProfileFile(repository: ConfigRepository, profileId: String) = repository.rollbackTransientProfileFile(profileId)

fun deduplicateTags(repository: ConfigRepository, config: RalsaVoConfig): RalsaVoConfig = repository.deduplicateTags(config)

fun extractNodesFromConfig(
    repository: ConfigRepository,
    config: RalsaVoConfig,
    profileId: String,
    onProgress: (String) -> Unit = {},
): List<NodeUi> = repository.extractNodesFromConfig(config, profileId, onProgress)

fun extractNodesFromConfigSync(repository: ConfigRepository, config: RalsaVoConfig, profileId: String): List<NodeUi> =
    repository.extractNodesFromConfigSync(config, profileId)

fun updateAllNodesAndGroups(repository: ConfigRepository) = repository.updateAllNodesAndGroups()

fun applyActiveProfileNodes(repository: ConfigRepository, profileId: String, nodes: List<NodeUi>, selectedNodeId: String? = null) =
    repository.applyActiveProfileNodes(profileId, nodes, selectedNodeId)

fun saveProfiles(repository: ConfigRepository) = repository.saveProfiles()

fun setActiveProfile(repository: ConfigRepository, profileId: String) = repository.setActiveProfile(profileId)

fun loadAllNodesSnapshot(repository: ConfigRepository): List<NodeUi> = repository.loadAllNodesSnapshot()

fun getNodeById(repository: ConfigRepository, nodeId: String): NodeUi? = repository.getNodeById(nodeId)

fun getOutboundByNodeId(repository: ConfigRepository, nodeId: String) = repository.getOutboundByNodeId(nodeId)

suspend fun removeNodeLatencies(repository: ConfigRepository, nodeIds: List<String>) = repository.removeNodeLatencies(nodeIds)

fun setProfileUpdateStage(repository: ConfigRepository, profileId: String, updateTimestamp: Long, stage: SubscriptionUpdateStage?) =
    repository.setProfileUpdateStage(profileId, updateTimestamp, stage)

/** Records the measured latencies (node id to milliseconds) in the node lists and the database. */
suspend fun applyLatencyResults(repository: ConfigRepository, latencies: Map<String, Long>) {
    for ((nodeId, latency) in latencies) repository.updateLatencyInAllNodes(nodeId, latency)
}

/** Forgets every measured latency, in the node lists and the database. */
suspend fun ConfigRepository.clearAllNodesLatency() {
    savedNodeLatencies.clear()
    nodeLatencyDao.deleteAll()
    _nodes.update { nodes -> nodes.map { it.copy(latencyMs = null) } }
    for (key in profileNodes.keys) profileNodes[key] = profileNodes[key].orEmpty().map { it.copy(latencyMs = null) }
    _allNodes.update { nodes -> nodes.map { it.copy(latencyMs = null) } }
}

/**
 * After a node of [profileId] was deleted: [remainingNodes] become the profile's nodes; when it is the active
 * profile, its node list too, a deleted selection moving to the first remaining node.
 */
fun ConfigRepository.applyDeletedNodeSnapshot(profileId: String, deletedNodeId: String, remainingNodes: List<NodeUi>) {
    val nodes = remainingNodes.filter { it.id != deletedNodeId }
    profileNodes[profileId] = nodes
    if (profileLastSelectedNode[profileId] == deletedNodeId) {
        profileLastSelectedNode.remove(profileId)
        profileNodeMemoryMmkv.removeValueForKey(profileId)
    }
    if (_activeProfileId.value == profileId) {
        applyActiveProfileNodes(profileId, nodes, _activeNodeId.value?.takeIf { it != deletedNodeId })
    }
    updateAllNodesAndGroups()
}

/** Stores the profiles in the order given (the list the user rearranged). */
fun reorderProfiles(repository: ConfigRepository, profiles: List<com.brivetia.ralsavo.model.ProfileUi>) {
    val byId = repository._profiles.value.associateBy { it.id }
    repository._profiles.value = profiles.mapNotNull { byId[it.id] } + repository._profiles.value.filter { p -> profiles.none { it.id == p.id } }
    repository.saveProfiles()
}

/** Turns a profile on or off; its nodes join or leave the list of all nodes. */
fun toggleProfileEnabled(repository: ConfigRepository, profileId: String) {
    repository._profiles.update { list -> list.map { if (it.id == profileId) it.copy(enabled = !it.enabled) else it } }
    repository.updateAllNodesAndGroups()
    repository.saveProfiles()
}

fun ConfigRepository.isProfileAutoSelectionEnabled(profileId: String?): Boolean =
    profileId != null && _profileAutoSelections.value[profileId] == true

fun resolveNodeNameFromOutboundTag(repository: ConfigRepository, tag: String): String? = repository.resolveNodeNameFromOutboundTag(tag)

fun reloadRuntimeAfterDestructiveMutation(repository: ConfigRepository, reason: String) =
    repository.reloadRuntimeAfterDestructiveMutation(reason)
