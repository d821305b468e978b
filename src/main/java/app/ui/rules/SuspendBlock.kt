package app.ui.rules

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** A row's appear effect (NodeListItemContent, kind 0): the row becomes visible, which starts its fade and slide in. */
class SuspendBlock(val kind: Int, private val key: Any?, private val visible: MutableState<Boolean>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visible.value = true
    }
}
