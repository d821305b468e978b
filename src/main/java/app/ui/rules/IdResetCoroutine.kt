package app.ui.rules

import kotlinx.coroutines.CoroutineScope

/** Clears the moved rule set's highlight a moment later, unless another id took it (MoveRuleSetAction). */
class IdResetCoroutine(
    private val id: String,
    private val highlightedId: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        DelayedClearTask(scope, id, highlightedId as androidx.compose.runtime.MutableState<String?>, 0)
}
