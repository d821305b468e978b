package app.ui.rules

import kotlinx.coroutines.CoroutineScope

/** Clears a just-set flag after the next frame (MoveRuleSetAction: the row that just moved). */
class FlagResetCoroutine(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val flag: s0.s0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        ResetFlagTask(scope, 0, flag as androidx.compose.runtime.MutableState<Boolean>)
}
