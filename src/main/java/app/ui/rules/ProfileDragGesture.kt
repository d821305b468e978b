package app.ui.rules

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel

/**
 * A profile row's reordering (ProfileItemContent's pointer input): the block runs the profile
 * overload of ProfileApplyTask in the pointer input scope. A long press starts the drag
 * (ProfileSelectAction), each drag event moves the offset (StateEffect), the release moves the
 * profile by the rows passed and saves the order (ProfileReorderAction), and a cancel clears the
 * drag (ResetStateAction).
 */
class ProfileApplyTask(
    private val index: Int,
    private val profile: ProfileUi,
    private val isDragging: s0.s0_2<Any?>,
    private val haptic: t1.a_2,
    private val draggingIndex: s0.s0_2<Any?>,
    private val draggingId: s0.s0_2<Any?>,
    private val dragOffset: s0.s0_2<Any?>,
    private val profiles: c1.u_2<Any?>,
    private val listState: z.r_2,
    private val viewModel: ConnectionViewModel,
    private val scope: w8.b0_2,
    private val itemHeight: s0.s0_2<Any?>,
    private val highlightedId: s0.s0_2<Any?>,
    private val justMoved: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("CAST_NEVER_SUCCEEDS")
    private val block: suspend PointerInputScope.() -> Unit = {
        ProfileApplyTask(
            this, index, profile, isDragging, haptic, draggingIndex, draggingId, dragOffset,
            profiles as app.vpn.SelectionSet, listState as lazylist.DragState, viewModel,
            scope as coroutines.CoroutineScope, itemHeight, highlightedId, justMoved,
        )
    }

    /** Runs the gesture in the pointer input scope (pointerInput's block: receiver, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pointerScope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(pointerScope, continuation)
}

/** The drag start: the row's index and id, a zero offset, the dragging flag and a haptic. */
typealias ProfileInitAction = ProfileSelectAction

/** The release: the profile moves by the rows the offset passed, the order is saved, the drag state clears. */
typealias MoveProfileAction = ProfileReorderAction

/** A cancelled drag: the drag state clears (the rule-set rows clear theirs the same way). */
typealias ReorderEndAction = ResetStateAction

/**
 * A drag event of a reorderable row (ProfileApplyTask's onDrag; kinds 2, profiles, and 4, rule
 * sets, alike): the pointer change is consumed and its vertical movement added to the drag offset.
 */
class StateEffect(
    private val dragOffset: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Offset) {
        change.consume()
        dragOffset.value = (dragOffset.value as Float) + amount.y
    }
}
