package app.ui.rules

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation

suspend fun dragTracking(
    caseIndex: Int,
    lockDragOffset: s0.s0_2<Float>,
    dragIntent: s0.s0_2<Boolean?>,
    awaitPointerEventScope: AwaitPointerEventScope
): Any? {
    val down = awaitPointerEventScope.awaitFirstDown()
    lockDragOffset.value = down.position.y
    while (true) {
        val event = awaitPointerEventScope.awaitPointerEvent(PointerEventPass.Initial)
        // An event without changes reuses the last position, so dragAmount is 0 and the direction
        // stays the same.
        val change = event.changes.firstOrNull()?.let { it.position.y } ?: lockDragOffset.value
        val dragAmount = change - lockDragOffset.value
        // 垂直拖动超过 30 像素时更新方向
        if (dragAmount < -30f) {
            dragIntent.value = false
        } else if (dragAmount > 30f) {
            dragIntent.value = true
        }
        lockDragOffset.value = change

        val shouldExit = event.changes.none { it.pressed }
        if (shouldExit) break
    }
    return Unit
}

/**
 * The gesture block a list's pointer input runs for each gesture (ProfileSyncTask): [dragTracking]
 * with the last pointer position and the drag direction (false up, true down).
 */
class DragTrackingCoroutine(
    private val lastPosition: MutableState<*>,
    private val dragIntent: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (AwaitPointerEventScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        dragTracking(caseIndex, lastPosition as s0.s0_2<Float>, dragIntent as s0.s0_2<Boolean?>, scope)
    }
}
