package app.ui.rules

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Clears the flag of the profile that just moved after the next frame (ProfileReorderAction). */
class ResetFlagTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val flag: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        ResetFlagTask(scope, 0, flag as MutableState<Boolean>)
}

/** Clears the moved profile's highlight a moment later, unless another id took it (ProfileReorderAction). */
class DelayedClearTask(
    private val id: String,
    private val highlightedId: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        DelayedClearTask(scope, id, highlightedId as MutableState<String?>, kind)
}
