package com.brivetia.ralsavo.viewmodel

import app.config.ConfigGenerator
import com.brivetia.ralsavo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A node's follow-up work (NodeActionHandler): variant 0 runs after the node was deleted (a running core reloads its
 * config), any other tests the node's latency, says so when the test fails, and takes the node out of the ids
 * under test (progressState) however the test ends.
 */
class NodeActionCoroutine(
    private val viewModel: NodeTestViewModel,
    private val nodeId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        if (variant == 0) {
            repository.reloadRuntimeAfterDestructiveMutation("node $nodeId deleted")
            return
        }
        try {
            if (ConfigGenerator.testNodeLatency(repository, nodeId) <= 0L) {
                val name = repository.getNodeById(nodeId)?.displayName.orEmpty()
                (viewModel.messageState as MutableStateFlow<String?>).value = viewModel.b.getString(R.string.nodes_test_failed, name)
            }
        } finally {
            (viewModel.progressState as MutableStateFlow<Set<String>>).update { it - nodeId }
        }
    }
}
