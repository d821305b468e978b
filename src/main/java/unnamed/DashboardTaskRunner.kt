/*
 * Callable that starts a dashboard task by mode. Mode 0 launches DashboardTaskCoroutine with 5,
 * mode 1 pings the active node, and any other mode restarts the state refresh.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.model.ConnectionState
import kotlinx.coroutines.launch

class DashboardTaskRunner(
    private val viewModel: DashboardViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.scopeOf().launch {
                    DashboardTaskCoroutine(viewModel, 5).run()
                }
            }
            1 -> {
                val connectionState = viewModel.connectionState.value
                // Pings only while connected and while no test is running, so repeated triggers
                // don't start overlapping tests.
                if (connectionState == ConnectionState.Connected && !viewModel._isPingTesting.value) {
                    val nodeId = viewModel.activeNodeId.value
                    if (!nodeId.isNullOrBlank()) {
                        viewModel.resetConnectionState()
                        viewModel.pingJob = viewModel.scopeOf().launch {
                            DashboardActionCoroutine(viewModel, nodeId, 0).run()
                        }
                    } else {
                        // A null or blank active node id only logs a warning, and no job is
                        // started.
                        Log.w("DashboardViewModel", "No active node to test ping")
                    }
                }
            }
            else -> {
                // The previous refresh is cancelled first, so this runner leaves at most one
                // refresh job running.
                viewModel.refreshJob?.cancel()
                viewModel.refreshJob = viewModel.scopeOf().launch {
                    RefreshStateCoroutine(viewModel).run()
                }
            }
        }
    }
}
