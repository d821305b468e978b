package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import app.ui2.ValueMapper
import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the next frame, then clears the flag.
 */
internal suspend inline fun ResetFlagTask(
    scope: CoroutineScope,
    lock: Int,
    state: MutableState<Boolean>
) {
    // The flag stays true through the next frame and is cleared only after it.
    withFrameNanos(ValueMapper(18))
    state.value = false
}
