/*
 * Installs a drag tracker built from the selected and pinned profile id states, which
 * awaitEachGesture runs again for every pointer gesture.
 */
package app.ui.rules

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs the drag-tracking handler for every pointer gesture.
 */
internal suspend inline fun ProfileSyncTask(
    scope: PointerInputScope,
    selectedProfileIdState: MutableState<String?>,
    pinnedProfileIdState: MutableState<String?>,
    lock: Int
) {
    // Any nonzero lock collapses to 1, so lock 3 and lock 1 pass the same flag; only 0 passes
    // through as 0.
    scope.awaitEachGesture(DragTrackingCoroutine(selectedProfileIdState, pinnedProfileIdState, null, if (lock == 0) 0 else 1))
}
