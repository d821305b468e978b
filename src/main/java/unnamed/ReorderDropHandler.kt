/*
 * Ends a drag-to-reorder gesture: it cancels the drag job, turns the accumulated drag offset into
 * a whole-item shift, moves the dragged profile and hands the new order to reorderProfiles, then
 * launches a scroll to a computed anchor and resets the shared drag state.
 */
package unnamed

import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.reorderProfiles
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.round
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

internal class ReorderDropHandler(
    private val dragJob: MutableState<Job?>,
    private val fromIndex: MutableState<Int?>,
    private val profiles: SnapshotStateList<ProfileUi>,
    private val dragOffset: LazyListState,
    private val repository: ProfilesViewModel,
    private val scope: CoroutineScope,
    private val isDragging: MutableState<Boolean>,
    private val itemSize: MutableFloatState,
    private val offsetState: MutableFloatState,
    private val pendingState: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        dragJob.value?.cancel()
        dragJob.value = null
        // With no start index the handler stops here, after clearing the job, and leaves offset,
        // pending and dragging state as they were.
        val oldIndex = fromIndex.value ?: return

        // Rounds half to even, as Math.rint does
        val shift = if (itemSize.floatValue > 0f) {
            // With an offset of 130 and an item size of 50, the ratio 2.6 gives a shift of 3; a
            // zero item size means no shift.
            round(offsetState.floatValue / itemSize.floatValue).toInt()
        } else {
            0
        }
        // Clamping keeps the target valid, so index 1 plus a shift of 9 in a five-item list
        // becomes 4.
        val newIndex = (oldIndex + shift)
            .coerceIn(0, profiles.lastIndex)

        val anchor = if (itemSize.floatValue > 0f) {
            dragOffset.firstVisibleItemIndex * itemSize.floatValue + dragOffset.firstVisibleItemScrollOffset
        } else {
            null
        }

        if (oldIndex != newIndex) {
            val moved = profiles.removeAt(oldIndex)
            profiles.add(newIndex, moved)
            // A copy of the list is passed, so later edits to profiles do not change what was
            // handed over.
            reorderProfiles(repository.configRepository, profiles.toList())
        }

        if (anchor != null && itemSize.floatValue > 0f) {
            // An anchor of 275 with an item size of 50 gives item 5 at offset 25.
            val targetIndex = (anchor / itemSize.floatValue).toInt().coerceIn(0, profiles.lastIndex)
            val targetOffset = (anchor - targetIndex * itemSize.floatValue).toInt().coerceAtLeast(0)
            scope.launch {
                dragOffset.scrollToItem(targetIndex, targetOffset)
            }
        }

        fromIndex.value = null
        offsetState.floatValue = 0f
        pendingState.value = null
        isDragging.value = false
    }
}
