/*
 * Return flow completion handlers that ignore the Throwable: one ends dashboard loading and fires
 * retry, the other deactivates log collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

fun <T> finishDashboardLoading(viewModel: DashboardViewModel): suspend FlowCollector<T>.(Throwable?) -> Unit = {
    viewModel.isLoading = false
    viewModel.retry.trigger()
}

fun <T> stopLogCollection(viewModel: LogViewModel): suspend FlowCollector<T>.(Throwable?) -> Unit = {
    viewModel.repository.setActive(false)
}
