package dispatch

import app.config.AppSettingsStore
import com.brivetia.ralsavo.viewmodel.TrafficStatsCoroutine
import com.brivetia.ralsavo.viewmodel.TrafficStatsUiState
import com.brivetia.ralsavo.viewmodel.TrafficViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.TrafficRepository

/**
 * The traffic screen's load ([TrafficViewModel.loadTraffic]): the selected period's summary, its nodes by traffic
 * (largest first, with each one's share of the period's bytes) and the nodes' names, published unless another
 * period was selected meanwhile. The repositories are reached on IO (TrafficStatsCoroutine 2 and 1), the figures
 * computed on Default.
 */
class LoadTrafficCoroutine(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: TrafficViewModel,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val periodState = viewModel.periodState as kotlinx.coroutines.flow.MutableStateFlow<TrafficStatsUiState>
        val period = periodState.value.selectedPeriod
        val repository = withContext(Dispatchers.IO, task(2)) as TrafficRepository
        val store = withContext(Dispatchers.IO, task(1)) as AppSettingsStore
        val state = withContext(Dispatchers.Default) {
            val stats = repository.nodeStatsFor(period).sortedByDescending { it.uploadBytes + it.downloadBytes }
            val total = stats.sumOf { it.uploadBytes + it.downloadBytes }
            val shares = stats.map { it to if (total > 0L) (it.uploadBytes + it.downloadBytes) * 100f / total else 0f } // percent, as the legend prints it
            val names = stats.mapNotNull { s -> s.nodeId?.let { id -> store.getNodeById(id)?.let { id to it.displayName } } }.toMap()
            TrafficStatsUiState(false, period, repository.summaryFor(period), stats, shares, names)
        }
        if (periodState.value.selectedPeriod == period) periodState.value = state
    }

    @Suppress("UNCHECKED_CAST")
    private fun task(case: Int) = TrafficStatsCoroutine(viewModel, null, case) as suspend CoroutineScope.() -> Any?
}

