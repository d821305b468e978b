package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The pointer input of the nodes list (kind 0) and the profiles list (kind 1): follows each drag
 * (ProfileSyncTask), keeping the last pointer position in [lastPosition] and the drag direction in
 * [dragIntent] (false up, true down).
 */
class PointerInputBlock(
    private val lastPosition: MutableState<*>,
    private val dragIntent: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (PointerInputScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerInputScope) =
        ProfileSyncTask(scope, lastPosition as MutableState<String?>, dragIntent as MutableState<String?>, kind)
}
