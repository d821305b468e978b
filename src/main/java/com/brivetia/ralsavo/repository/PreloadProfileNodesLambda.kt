/*
 * Fills the repository's profileNodes cache for one profile, with saved latencies applied to its
 * nodes.
 */
package com.brivetia.ralsavo.repository

import android.util.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Loads and caches the nodes of a profile unless they are already cached,
 * applying any saved latency to each node.
 */
class PreloadProfileNodesLambda(
    private val repository: ConfigRepository,
    private val profileId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any cached entry, even an empty list, makes the load skip.
        if (repository.profileNodes[profileId] != null) {
            return
        }
        Log.i(ConfigRepository.TAG, "Pre-loading profile nodes for $profileId")
        // If no config loads, the cache stays untouched, so a later call tries again.
        val config = repository.loadConfig(profileId) ?: return
        val nodes = repository.extractNodesFromConfig(config, profileId)
        val updated = nodes.map { node ->
            val latency = repository.savedLatencyMs(node.id)
            // Nodes with no saved latency keep their own value.
            if (latency != null) node.copy(latencyMs = latency) else node
        }
        repository.profileNodes[profileId] = updated
    }
}
