package com.brivetia.ralsavo.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job a new active label starts (DashboardStateCollector kind 0): the dashboard's ping shows the last latency
 * measured for the node of that name, or none.
 */
class DashboardTask(
    private val viewModel: DashboardViewModel,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.configRepository
        val node = repository.nodes.value.firstOrNull { it.name == label }
        viewModel.activeNodePing.value = node?.let { it.latencyMs ?: repository.savedLatencyMs(it.id) }
    }
}
