/*
 * A coroutine block R8 merged under a flow-internals name; kind 16 is NodeTestViewModel.setSortType's: the chosen
 * sort order goes to the settings store.
 */
package a9

import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName")
class e_2(
    private val viewModel: NodeTestViewModel,
    private val sortType: NodeSortType,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setNodeSortType(sortType)
    }
}
