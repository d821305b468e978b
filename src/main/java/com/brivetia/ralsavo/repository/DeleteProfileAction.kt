/*
 * Deletes a subscription profile and all state keyed to it, including scheduled updates, routing
 * references, cached config and DNS data, selection and latency records, runtime node
 * registrations, its JSON file and its Room row. The profile's node ids and names are worked out
 * first, because the later cleanup steps need them. A failed routing cleanup stops the deletion
 * before anything else changes. At the end, the active profile and the stored VPN selection are
 * repointed, the profiles are saved and the runtime is reloaded.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker
import java.io.File
import kotlinx.coroutines.flow.update
import unnamed.ErrorReporter
import unnamed.RuntimeNodeRegistry

class DeleteProfileAction(
    private val repository: ConfigRepository,
    private val profileId: String
) {
    suspend fun run() {
        val context = repository.context
        SubscriptionAutoUpdateWorker.cancelForProfile(context, profileId)

        // Loads a snapshot when the in-memory list is empty, so node lookups still work before any
        // nodes have been loaded.
        val allNodesSnapshot = repository._allNodes.value.ifEmpty { loadAllNodesSnapshot(repository) }

        val profileNodesMemory = allNodesSnapshot.filter { it.sourceProfileId == profileId }
        // When no loaded node belongs to this profile, its stored config is parsed to recover
        // them. If there is no config, the list stays empty and only profile-level state is
        // removed.
        val profileNodes = if (profileNodesMemory.isNotEmpty()) {
            profileNodesMemory
        } else {
            val config = loadConfig(repository, profileId)
            config?.let { extractNodesFromConfigSync(repository, it, profileId) } ?: emptyList()
        }
        val profileNodeIdList = profileNodes.map { it.id }
        val profileNodeIds = profileNodeIdList.toSet()

        // 保留其他 profile 中的同名节点：仅当删除的是唯一持有该名称的节点时，才清理名字级别引用
        val remainingAllNodes = allNodesSnapshot.filter { it.id !in profileNodeIds }
        // For example, deleting node "HK" of profile p1 always drops "p1::HK", but it drops the
        // plain name "HK" only when no remaining node in any profile is named "HK".
        val namesToRemove = buildSet {
            for (node in profileNodes) {
                add("${node.sourceProfileId}::${node.name}")
                if (remainingAllNodes.none { it.name == node.name }) {
                    add(node.name)
                }
            }
        }

        // The selection tags are collected here, before the loop below removes these node ids from
        // RuntimeNodeRegistry.
        val selectionTagsToRemove = RuntimeNodeRegistry.nodeRefs()
            .filterValues { it.nodeId in profileNodeIds }
            .keys

        // Returning here leaves the profile fully intact, because nothing has been mutated yet.
        if (!repository.settingsRepository.removeDeletedRoutingReferences(profileId, profileNodeIds, namesToRemove)) {
            ErrorReporter.report("Failed to remove routing references for deleted profile $profileId")
            return
        }

        repository._profiles.update { it.filterNot { profile -> profile.id == profileId } }

        removeCachedConfig(repository, profileId)
        repository.dnsResolveStore.removeAllForProfile(profileId)
        repository.profileNodes.remove(profileId)
        repository.profileLastSelectedNode.remove(profileId)
        repository.profileNodeMemoryMmkv.remove(profileId)
        repository.profileAutoSelectionMmkv.remove(profileId)
        repository._profileAutoSelections.update { it - profileId }

        removeNodeLatencies(repository, profileNodeIdList)
        profileNodeIdList.forEach { nodeId ->
            repository.nodeAutoSelectionMmkv.remove(nodeId)
            RuntimeNodeRegistry.removeNode(nodeId)
        }
        if (selectionTagsToRemove.isNotEmpty()) {
            repository.lastTagToNodeName = repository.lastTagToNodeName - selectionTagsToRemove
        }

        updateAllNodesAndGroups(repository)

        val configFile = File(repository.configDir, "${profileId}.json")
        if (configFile.exists()) {
            if (!configFile.delete()) {
                Log.w(ConfigRepository.TAG, "Failed to delete profile config file: " + configFile.absolutePath)
            }
        }

        try {
            val profileDao = repository.profileDao
            profileDao.deleteById(profileId)
        } catch (e: Exception) {
            Log.e(ConfigRepository.TAG, "Failed to delete profile from Room", e)
        }

        // A deleted active profile is replaced by the first remaining profile. If none remains,
        // the node list and the stored VPN selection are cleared.
        if (repository._activeProfileId.value == profileId) {
            val nextProfileId = repository._profiles.value.firstOrNull()?.id
            repository._activeProfileId.value = nextProfileId
            if (nextProfileId != null) {
                setActiveProfile(repository, nextProfileId)
            } else {
                repository._nodes.value = emptyList()
                repository._activeNodeId.value = null
                VpnStateStore.setSelectedNode(null, null)
                VpnStateStore.setSelectedNodeLabel(null)
            }
        } else if (VpnStateStore.selectedProfileId == profileId) {
            VpnStateStore.setSelectedNode(
                repository._activeProfileId.value,
                repository._activeNodeId.value
            )
            val selectedLabel = repository._nodes.value.firstOrNull { it.id == repository._activeNodeId.value }?.name
            VpnStateStore.setSelectedNodeLabel(selectedLabel)
        }
        saveProfiles(repository)
        reloadRuntimeAfterDestructiveMutation(repository, "profile_deleted")
    }
}
