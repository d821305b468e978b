package c

import app.config.OutboundRouter
import com.brivetia.ralsavo.viewmodel.DashboardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A node picked on the dashboard by its name (DashboardActions kind 2, after the pick is stored): a running service
 * switches to it (OutboundRouter.switchNode).
 */
class ActiveLabelCoroutine(
    private val viewModel: DashboardViewModel,
    private val label: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OutboundRouter.switchNode(viewModel.configRepository, label)
    }
}
