package com.brivetia.ralsavo.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * The traffic screen's clear action (ActionRunner 9): clears every traffic record on IO (TrafficStatsCoroutine 0)
 * and loads the traffic again (the StopVpnCoroutine extension).
 */
class StopVpnCoroutine(
    private val viewModel: TrafficViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.StopVpnCoroutine(TrafficStatsCoroutine(viewModel, null, 0) as suspend CoroutineScope.() -> Unit)
    }
}
