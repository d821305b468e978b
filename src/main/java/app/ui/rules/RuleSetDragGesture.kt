package app.ui.rules

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel

/**
 * A rule set row's reordering (RuleSetDragItem's pointer input): a long press starts the drag
 * (RuleSetInitAction: the row's index and id, offset 0, haptic), the drag moves the offset, the
 * release moves the rule set by the rows passed and saves the order (MoveRuleSetAction), and a
 * cancel clears the drag (ResetStateAction).
 */
class RuleSetDragGesture(
    private val index: Int,
    private val ruleSet: RuleSet,
    private val isDragging: s0.s0_2<Any?>,
    private val haptic: t1.a_2,
    private val selectionMode: s0.s0_2<Any?>,
    private val draggingIndex: s0.s0_2<Any?>,
    private val dragStart: s0.s0_2<Any?>,
    private val dragOffset: s0.s0_2<Any?>,
    private val ruleSets: c1.u_2<Any?>,
    private val viewModel: RuleSetViewModel,
    private val scope: w8.b0_2,
    private val itemHeight: s0.s0_2<Any?>,
    private val draggingId: s0.s0_2<Any?>,
    private val dragTarget: s0.s0_2<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : Function2<Any?, Any?, Any?> {
    private val block: suspend PointerInputScope.() -> Unit = {
        val start = RuleSetInitAction(
            index, ruleSet, isDragging, haptic as app.haptics.HapticFeedback, selectionMode, draggingIndex, draggingId,
            dragOffset,
        )
        val end = MoveRuleSetAction(
            draggingIndex, ruleSets, ruleSet, viewModel, isDragging, scope, itemHeight, dragOffset, draggingId,
            dragTarget, dragStart,
        )
        val cancel = ResetStateAction(isDragging, draggingIndex, dragStart, dragOffset, draggingId, dragTarget, 1)
        detectDragGesturesAfterLongPress(
            onDragStart = { offset: Offset -> start.invoke(offset) },
            onDragEnd = { end.invoke() },
            onDragCancel = { cancel.invoke() },
            onDrag = { change: PointerInputChange, amount: Offset ->
                change.consume()
                dragOffset.value = (dragOffset.value as Float) + amount.y
            },
        )
    }

    /** Runs the gesture in the pointer input scope (pointerInput's block: receiver, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pointerScope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(pointerScope, continuation)
}
