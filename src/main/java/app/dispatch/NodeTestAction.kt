package app.dispatch

import app.config.ConfigGenerator
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.CoroutineScope

/** A node row's latency test (NodeActionHandler kind 0, variant 9): the node's latency is measured and stored. */
class NodeTestAction(
    private val viewModel: NodeTestViewModel,
    private val nodeId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConfigGenerator.testNodeLatency(viewModel.repository, nodeId)
    }
}
