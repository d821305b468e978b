package app.actions

import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 15 (UiActionHandler kind 8): the node filter the user applied goes to the settings store. */
class FilterApplyAction(
    private val viewModel: NodeTestViewModel,
    private val filter: NodeFilter,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setNodeFilter(filter)
    }
}
