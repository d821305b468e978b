package com.brivetia.ralsavo.viewmodel

import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeSortType
import kotlinx.coroutines.launch

class LatencyClearCoroutine(private val mode: Int, private val viewModel: NodeTestViewModel) {
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // Collecting a state flow never completes; this runs until the scope is cancelled.
                viewModel.serviceRepository.trafficFlow.collect { traffic ->
                    viewModel.trafficUpdate.emit(traffic)
                }
            }
            else -> {
                val selectedNodes = viewModel.sortedNodes.value.map { it.id }
                // Captures the current sorted order as the selection before the sort type changes
                // to CUSTOM.
                viewModel.selectedNodeState.value = selectedNodes

                // Launched separately so monitoring does not hold up the sort, clear and search
                // steps that follow.
                viewModel.viewModelScope.launch {
                    viewModel.latencyTester.startLatencyMonitoring(selectedNodes)
                }
                viewModel.setSortType(NodeSortType.CUSTOM)
                viewModel.settingsStore.clearAllNodeLatencies()
                viewModel.setSearchQuery(
                    viewModel.context.getString(R.string.nodes_latency_cleared)
                )
            }
        }
    }
}
