/*
 * The traffic screen's body (ScreenBodyLambda): the period chips, the totals card, the top nodes
 * and the distribution, drawn with TrafficComponents' pieces; the empty state when there is no
 * traffic for the period.
 */
@file:JvmName("TrafficScreen")

package app.ui.rules

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.repository.TrafficPeriod
import com.brivetia.ralsavo.viewmodel.TrafficStatsUiState
import com.brivetia.ralsavo.viewmodel.TrafficViewModel
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun TrafficStatsBody(innerPadding: Any?, scrollState: Any, viewModel: TrafficViewModel, statsState: State<*>) {
    val state = statsState.value as TrafficStatsUiState
    val composer = currentComposer as s0.o_2
    Column(
        Modifier.fillMaxSize()
            .padding(innerPadding as PaddingValues)
            .verticalScroll(scrollState as ScrollState)
            .padding(16.dp),
    ) {
        TrafficComponents.periodSelector(state.selectedPeriod, periodSelected(viewModel) as l8.c_2<*, *>, composer, 0)
        Spacer(Modifier.height(16.dp))
        val summary = state.summary
        if (summary != null) {
            TrafficComponents.colorLegend(summary.uploadBytes, summary.downloadBytes, composer, 0)
            Spacer(Modifier.height(16.dp))
            if (state.topNodes.isNotEmpty()) {
                TrafficComponents.trafficBreakdown(state.topNodes.take(8), summary.uploadBytes + summary.downloadBytes, state.nodeNames, composer, 0)
                Spacer(Modifier.height(16.dp))
            }
            if (state.nodePercentages.isNotEmpty()) {
                TrafficComponents.breakdownList(state.nodePercentages, state.nodeNames, composer, 0)
            }
        }
        if (summary == null || state.nodePercentages.isEmpty()) {
            TrafficComponents.placeholder(0, composer)
        }
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * A picked period (the first commit's ProfileLambda kind 0, which waits on names outside this screen):
 * the state takes the period and shows loading, then the view model loads that period's traffic.
 */
private fun periodSelected(viewModel: TrafficViewModel): (TrafficPeriod) -> Unit = { period ->
    @Suppress("UNCHECKED_CAST")
    val state = viewModel.periodState as MutableStateFlow<TrafficStatsUiState>
    val current = state.value
    state.value = TrafficStatsUiState(true, period, current.summary, current.topNodes, current.nodePercentages, current.nodeNames)
    viewModel.loadTraffic()
}
