/*
 * Deletes one node from its source profile's config and then clears every piece of state that
 * still refers to it. The config text is rewritten and routing references are dropped first; if
 * either step throws, the original text is written back and cached before the error is rethrown.
 * Only after that succeeds are latencies, auto-selection, registry and tag-map entries removed,
 * the profile's node list refreshed, profiles saved and the runtime reloaded. Nothing happens when
 * the node or its config text is not found.
 */
package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.applyDeletedNodeSnapshot
import com.brivetia.ralsavo.repository.cacheConfig
import com.brivetia.ralsavo.repository.extractNodesFromConfig
import com.brivetia.ralsavo.repository.getNodeById
import com.brivetia.ralsavo.repository.loadAllNodesSnapshot
import com.brivetia.ralsavo.repository.loadConfig
import com.brivetia.ralsavo.repository.reloadRuntimeAfterDestructiveMutation
import com.brivetia.ralsavo.repository.removeNodeLatencies
import com.brivetia.ralsavo.repository.saveProfiles
import com.brivetia.ralsavo.repository.writeConfigFileOrThrow

suspend fun deleteNodeCoroutine(repository: ConfigRepository, nodeId: String) {
   val node = repository.getNodeById(nodeId)
   if (node != null) {
      val profileId = node.sourceProfileId
      val originalConfigText = repository.loadConfig(profileId)
      if (originalConfigText != null) {
         val updatedText = EmojiCompatInit.removeNodeByName(originalConfigText, node.name, null)
         // An empty in-memory list falls back to a loaded snapshot, so the name-sharing check
         // below still sees the other nodes.
         val snapshotNodes = repository._allNodes.value.ifEmpty { repository.loadAllNodesSnapshot() }
         val remainingSnapshotNodes = snapshotNodes.filter { it.id != node.id }

         // The bare node name is only released when no other node still uses it.
         val deletedTagKeys = buildSet {
            // For profile "p1" and name "HK" this adds "p1::HK"; if another node is also named
            // "HK", that bare name is kept.
            add(node.sourceProfileId + "::" + node.name)
            if (remainingSnapshotNodes.none { it.name == node.name }) {
               add(node.name)
            }
         }

         // Collected before the node leaves the registry below, so the matching tag keys are still
         // available.
         val routingRefKeys = RuntimeNodeRegistry.runtimeNodeRefs()
            .filterValues { it.nodeId == node.id }
            .keys
         try {
            repository.writeConfigFileOrThrow(profileId, updatedText)
            repository.cacheConfig(profileId, updatedText)
            // A false result counts as a failure and takes the same rollback path as an exception.
            if (!repository.settingsRepository.removeDeletedRoutingReferences(
                  deletedNodeIds = setOf(node.id),
                  deletedNodeNames = deletedTagKeys
               )
            ) {
               throw IllegalStateException("Failed to remove routing references for deleted node ${node.name}")
            }
         } catch (error: Exception) {
            // Restore the original config so a failed deletion leaves nothing half-applied.
            runCatching {
               repository.writeConfigFileOrThrow(profileId, originalConfigText)
               repository.cacheConfig(profileId, originalConfigText)
            }.exceptionOrNull()?.let { error.addSuppressed(it) }

            // Rethrowing skips every cleanup step below, so nothing else changes when the write
            // fails.
            throw error
         }

         repository.removeNodeLatencies(listOf(nodeId))
         repository.nodeAutoSelectionMmkv.removeNode(nodeId)
         RuntimeNodeRegistry.removeNode(nodeId)
         if (routingRefKeys.isNotEmpty()) {
            repository.lastTagToNodeName = repository.lastTagToNodeName - routingRefKeys
         }

         // Cached profile nodes are preferred; otherwise the snapshot is narrowed to this profile.
         val cachedNodes = repository.profileNodes[profileId]
            ?: snapshotNodes.filter { it.sourceProfileId == profileId }
         val remainingProfileNodes = cachedNodes.filter { it.id != nodeId }

         repository.applyDeletedNodeSnapshot(profileId, nodeId, remainingProfileNodes)
         // Applied again with nodes parsed from the rewritten text, so this result is applied
         // last.
         repository.applyDeletedNodeSnapshot(profileId, nodeId, repository.extractNodesFromConfig(updatedText, profileId))
         repository.saveProfiles()
         repository.reloadRuntimeAfterDestructiveMutation("node_deleted")
      }
   }
}
