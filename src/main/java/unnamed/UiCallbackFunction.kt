/*
 * Dashboard callbacks: an activity result becomes a boolean, a node selection launches selectNode
 * in the view model's scope, and stats updates replace the first four copy fields.
 */
package unnamed

import com.brivetia.ralsavo.model.NodeUi
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun DashboardViewModel.onActivityResult(result: ActivityOutcome) {
    // -1 is Activity.RESULT_OK
    setResultOk(result.resultCode == -1)
}

internal fun DashboardViewModel.onNodeSelected(node: NodeUi) {
    val id = node.id
    ScopeProvider.scopeOf(this).launch { selectNode(id) }
}

internal fun DashboardViewModel.onConnectionStats(update: StatsUpdate) {
    connectionStats.update {
        it.copy(update.uploadSpeed, update.downloadSpeed, update.uploadTotal, update.downloadTotal)
    }
}
