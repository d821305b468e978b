/*
 * Tracks one vertical pointer gesture and reports its direction through two shared states.
 * DragTrackingCoroutine casts the caller's states and returns a block that runs dragTracking.
 * dragTracking keeps the last anchor y in lockDragOffset, writes the direction to dragIntent and
 * returns once no pointer is pressed.
 */
package app.ui.rules

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

suspend fun AwaitPointerEventScope.dragTracking(
    caseIndex: Int,
    lockDragOffset: s0.s0_2<Float>,
    dragIntent: s0.s0_2<Boolean?>,
): Any? {
    val down = awaitFirstDown()
    lockDragOffset.value = down.position.y
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // If the event has no changes, the position falls back to the anchor, so dragAmount is 0.
        // Example: anchor 100 and pointer 135 give 35, so the intent becomes true and the anchor
        // moves to 135; a later 120 gives -15 and changes nothing.
        val change = event.changes.firstOrNull()?.let { it.position.y } ?: lockDragOffset.value
        val dragAmount = change - lockDragOffset.value
        // 垂直拖动超过 30 像素时更新方向
        if (dragAmount < -30f) {
            dragIntent.value = false
            lockDragOffset.value = change
        } else if (dragAmount > 30f) {
            dragIntent.value = true
            lockDragOffset.value = change
        }

        // none is true on an empty change list, so an event with no changes also ends the gesture.
        val shouldExit = event.changes.none { it.pressed }
        if (shouldExit) break
    }
    return Unit
}

/**
 * The gesture block a list's pointer input runs for each gesture (ProfileSyncTask): [dragTracking]
 * with the last pointer position and the drag direction (false up, true down).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName")
fun DragTrackingCoroutine(
    lastPosition: MutableState<*>,
    dragIntent: MutableState<*>,
    completion: Continuation<*>?,
    caseIndex: Int,
): suspend AwaitPointerEventScope.() -> Unit = {
    dragTracking(caseIndex, lastPosition as s0.s0_2<Float>, dragIntent as s0.s0_2<Boolean?>)
}
