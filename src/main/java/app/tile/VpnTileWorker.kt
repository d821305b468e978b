/*
 * Collects one view model's state flow and hands each value to a ShowToastSuspend collector built
 * with the given context. invoke picks the flow by caseId and casts the stored objects to match.
 * The call suspends until the flow ends or the coroutine is cancelled.
 */
package app.tile

import android.content.Context
import app.ui.rules.ShowToastSuspend
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.flow.collectLatest

class VpnTileWorker(
    private val caseId: Int,
    private val receiver: Any?,
    private val captured: Any?,
) {
    suspend fun collectProxyState(viewModel: NodeTestViewModel, context: Context) {
        viewModel.proxyState.collectLatest(
            ShowToastSuspend(context, null, 0)
        )
    }

    suspend fun collectVpnState(viewModel: ConnectionViewModel, context: Context) {
        viewModel.vpnState.collectLatest(
            ShowToastSuspend(context, null, 1)
        )
    }

    // Runs the block selected by caseId with the captured view model and context.
    suspend operator fun invoke() {
        // Any other caseId returns at once without collecting. A receiver or captured object of
        // the wrong type throws ClassCastException.
        when (caseId) {
            27 -> collectProxyState(receiver as NodeTestViewModel, captured as Context)
            28 -> collectVpnState(receiver as ConnectionViewModel, captured as Context)
        }
    }
}
