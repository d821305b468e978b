/*
 * Two overloads install long-press drag handling on a pointer input scope, one for a profile item
 * and one for a rule set item. Each builds a start action, a per-drag effect, a completion action
 * and a cancel action from the state holders it receives, then hands all four to
 * detectDragGesturesAfterLongPress. The start action runs once the long press is recognised and
 * the effect runs on each movement, followed by either the completion or the cancel action. The
 * actions share state only through the captured state objects.
 */
package app.ui.rules

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import s0.s0_2 as MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.vpn.SelectionSet
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import coroutines.CoroutineScope

/**
 * Long-press drag handling for a profile item.
 */
internal suspend inline fun ProfileApplyTask(
    scope: PointerInputScope,
    index: Int,
    profile: ProfileUi,
    profileLongPressMenuState: MutableState<Any?>,
    haptic: t1.a_2,
    pinnedProfileIdState: MutableState<Any?>,
    userReorderingState: MutableState<Any?>,
    reorderRequestState: MutableState<Any?>,
    selectedProfileIdState: SelectionSet,
    profileRepository: lazylist.DragState,
    effect: ConnectionViewModel,
    coroutineScope: CoroutineScope,
    userScrolledAfterReorderState: MutableState<Any?>,
    overscrollAccumulated: MutableState<Any?>,
    lastReorderIdState: MutableState<Any?>
) {
    // Built from the item's index and profile with the menu, pinned, reordering and offset states;
    // it is called with the touch Offset once the long press is recognised.
    val initAction = ProfileInitAction(index, profile, profileLongPressMenuState, haptic, pinnedProfileIdState, userReorderingState, reorderRequestState)
    // Wired to onDragEnd, so it runs only when a drag completes normally; it is the only action
    // given the selection set, profileRepository, the view model and the coroutine scope.
    val moveAction = MoveProfileAction(pinnedProfileIdState, selectedProfileIdState, profile, profileRepository, effect, coroutineScope, profileLongPressMenuState, userScrolledAfterReorderState, reorderRequestState, overscrollAccumulated, lastReorderIdState, userReorderingState)
    // Wired to onDragCancel, with a subset of the completion action's states and 0 as the final
    // argument, where the rule-set overload passes 1.
    val endAction = ReorderEndAction(profileLongPressMenuState, pinnedProfileIdState, userReorderingState, reorderRequestState, overscrollAccumulated, lastReorderIdState, 0)
    // Each drag event adds its vertical movement to reorderRequestState, the drag offset.
    val sideEffect = StateEffect(reorderRequestState, 2)
    // detectDragGesturesAfterLongPress keeps handling gestures, so this call returns only when the
    // pointer input scope is cancelled.
    scope.detectDragGesturesAfterLongPress(
        onDragStart = initAction as (Offset) -> Unit,
        onDrag = sideEffect,
        onDragEnd = moveAction as () -> Unit,
        onDragCancel = endAction as () -> Unit
    )
}

/**
 * Long-press drag handling for a rule set item.
 */
internal suspend inline fun ProfileApplyTask(
    scope: PointerInputScope,
    index: Int,
    ruleSet: RuleSet,
    newlyAddedRuleSetNamesState: MutableState<Any?>,
    haptic: t1.a_2,
    pinnedProfileIdState: MutableState<Any?>,
    userReorderingState: MutableState<Any?>,
    reorderRequestState: MutableState<Any?>,
    ruleSetLongPressMenuState: MutableState<Any?>,
    selectedProfileIdState: SelectionSet,
    ruleSetViewModel: RuleSetViewModel,
    coroutineScope: CoroutineScope,
    expandedGroupState: MutableState<Any?>,
    selectedGroupState: MutableState<Any?>,
    dragState: MutableState<Any?>
) {
    // The haptic handle is cast to app.haptics.HapticFeedback here, while the profile overload
    // passes it on uncast; the rule-set menu state also goes to the start action.
    val initAction = RuleSetInitAction(index, ruleSet, newlyAddedRuleSetNamesState, haptic as app.haptics.HapticFeedback, pinnedProfileIdState, userReorderingState, reorderRequestState, ruleSetLongPressMenuState)
    // Completion path for rule sets: besides the reordering and offset states, it gets the view
    // model, the coroutine scope and the expanded-group, selected-group and drag states.
    val moveAction = MoveRuleSetAction(userReorderingState, selectedProfileIdState, ruleSet, ruleSetViewModel, newlyAddedRuleSetNamesState, coroutineScope, expandedGroupState, ruleSetLongPressMenuState, selectedGroupState, dragState, reorderRequestState)
    // Cancel path, with 1 as the final argument; unlike the completion path, it gets no
    // expanded-group state, view model or scope.
    val endAction = ReorderEndAction(newlyAddedRuleSetNamesState, userReorderingState, reorderRequestState, ruleSetLongPressMenuState, selectedGroupState, dragState, 1)
    // Unlike the profile overload, the drag offset here is the rule-set menu state, not
    // reorderRequestState.
    val sideEffect = StateEffect(ruleSetLongPressMenuState, 4)
    // Same wiring as the profile overload: completion goes to moveAction and cancellation goes to
    // endAction.
    scope.detectDragGesturesAfterLongPress(
        onDragStart = initAction as (Offset) -> Unit,
        onDrag = sideEffect,
        onDragEnd = moveAction as () -> Unit,
        onDragCancel = endAction as () -> Unit
    )
}
