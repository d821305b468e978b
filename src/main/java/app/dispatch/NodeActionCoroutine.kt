package app.dispatch

import androidx.compose.runtime.MutableState
import app.config.OutboundRouter
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * A node row's menu action (NodeUiAction, variant 25): the menu closes and the node becomes the selected one
 * (a running service takes the new config).
 */
class NodeActionCoroutine(
    private val viewModel: NodeTestViewModel,
    private val node: NodeUi,
    private val menuState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        menuState.value = false
        OutboundRouter.switchNode(viewModel.repository, node.id)
    }
}
