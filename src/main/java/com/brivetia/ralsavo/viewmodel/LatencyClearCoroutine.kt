/*
 * Runs one of two node-list jobs as a suspend lambda, picked by mode. Mode 0 mirrors the
 * repository's custom node order into the selected-node state. Any other mode captures the current
 * sorted list as the custom order, switches sorting to custom, clears every node's latency and
 * puts a confirmation string into the search query.
 */
package com.brivetia.ralsavo.viewmodel

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.repository.clearAllNodesLatency
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class LatencyClearCoroutine(
    private val viewModel: NodeTestViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // Collecting a state flow never completes; this runs until the scope is cancelled.
                viewModel.serviceRepository.customNodeOrder.collect { order ->
                    (viewModel.selectedNodeState as MutableStateFlow<Any?>).emit(order)
                }
            }
            else -> {
                // Only ids are kept, in sorted order: nodes sorted as B, A, C give [B.id, A.id,
                // C.id], which becomes both the selected state and the stored custom order.
                val selectedNodes = (viewModel.sortedNodes.value as List<NodeUi>).map { it.id }
                (viewModel.selectedNodeState as MutableStateFlow<Any?>).value = selectedNodes

                // Launched separately so storing the order does not hold up the sort, clear and
                // search steps that follow.
                viewModel.viewModelScope.launch {
                    viewModel.settingsRepository.setCustomNodeOrder(selectedNodes)
                }
                // The custom sort is what makes the order captured above the displayed one.
                viewModel.setSortType(NodeSortType.CUSTOM)
                viewModel.repository.clearAllNodesLatency()
                viewModel.setSearchQuery(
                    viewModel.repository.context.getString(R.string.nodes_latency_cleared)
                )
            }
        }
    }
}
