package app.ui.rules

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

/**
 * Clears a just-set flag after the next frame (MoveRuleSetAction: the row that just moved), as
 * ResetFlagTask does; the flag stays true through that frame.
 */
class FlagResetCoroutine(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val flag: s0.s0_2<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withFrameNanos { }
        flag.value = false
    }
}
