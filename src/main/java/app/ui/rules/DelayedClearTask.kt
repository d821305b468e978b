package app.ui.rules

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Clears the pinned profile id after a short delay if it still equals the expected id.
 */
internal suspend inline fun DelayedClearTask(
    scope: CoroutineScope,
    expectedId: String,
    pinnedProfileIdState: MutableState<String?>,
    lock: Int
) {
    // The pinned id may be replaced during this 220 ms wait.
    delay(220)
    val currentId = pinnedProfileIdState.value
    // Clear only if unchanged, so a pin set during the delay survives.
    if (currentId == expectedId) {
        pinnedProfileIdState.value = null
    }
}
