/*
 * Builds one row of a draggable rule-set list for the item at index. It works out how far the row
 * is shifted and how it is layered during a drag, animates its scale, shadow and alpha, and wraps
 * a RuleSetCard in modifiers for size, click and drag gestures. Drag progress is read from the
 * draggingIndex, draggingId, isDragging, dragOffset and itemHeight states, which
 * RuleSetDragGesture also receives. Each callback object is taken from composer.L(). A new one is
 * built only when its checked inputs change or when composer.L() returns s0.l_2.a.
 */
package app.ui.rules;

import androidx.compose.ui.ZIndexElement;

import com.brivetia.ralsavo.model.RuleSet;

import java.util.Set;

public final class RuleSetDragItem implements l8.g_2 {
    public final c1.u_2 ruleSets;
    public final s0.s0_2 isDragging;
    public final y2.b_2 density;
    public final t1.a_2 hapticFeedback;
    public final com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel;
    public final w8.b0_2 scope;
    public final s0.s0_2 draggingIndex;
    public final s0.s0_2 draggingId;
    public final s0.s0_2 dragOffset;
    public final s0.s0_2 selectionMode;
    public final s0.s0_2 itemHeight;
    public final s0.s0_2 dragTarget;
    public final c1.x_2 expandedStates;
    public final s0.s0_2 dragStart;
    public final s0.z1_2 activeTags;
    public final s0.s0_2 editTarget;
    /**
     * The same actionTarget goes to both RuleSetSelectAction objects, and each one is paired with
     * its own dialog flag.
     */
    public final s0.s0_2 actionTarget;
    public final s0.s0_2 firstDialogVisible;
    public final s0.s0_2 secondDialogVisible;

    public RuleSetDragItem(c1.u_2 ruleSets, s0.s0_2 isDragging, y2.b_2 density, t1.a_2 hapticFeedback,
            com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel, w8.b0_2 scope, s0.s0_2 draggingIndex,
            s0.s0_2 draggingId, s0.s0_2 dragOffset, s0.s0_2 selectionMode, s0.s0_2 itemHeight, s0.s0_2 dragTarget,
            c1.x_2 expandedStates, s0.s0_2 dragStart, s0.z1_2 activeTags, s0.s0_2 editTarget,
            s0.s0_2 actionTarget, s0.s0_2 firstDialogVisible, s0.s0_2 secondDialogVisible) {
        this.ruleSets = ruleSets;
        this.isDragging = isDragging;
        this.density = density;
        this.hapticFeedback = hapticFeedback;
        this.viewModel = viewModel;
        this.scope = scope;
        this.draggingIndex = draggingIndex;
        this.draggingId = draggingId;
        this.dragOffset = dragOffset;
        this.selectionMode = selectionMode;
        this.itemHeight = itemHeight;
        this.dragTarget = dragTarget;
        this.expandedStates = expandedStates;
        this.dragStart = dragStart;
        this.activeTags = activeTags;
        this.editTarget = editTarget;
        this.actionTarget = actionTarget;
        this.firstDialogVisible = firstDialogVisible;
        this.secondDialogVisible = secondDialogVisible;
    }

    @Override
    public final Object m(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        z.c_2 itemScope = (z.c_2) scopeArg;
        Integer indexBoxed = (Integer) indexArg;
        int index = indexBoxed;
        s0.o_2 composer = (s0.o_2) composerArg;
        int changed = (Integer) changedArg;
        int dirty;
        // dirty adds 4 or 2 from composer.f(itemScope) only when bits 6 of changed are clear. It
        // adds 32 or 16 from composer.d(index) only when bits 0x30 are clear. Otherwise the
        // caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // The body is skipped when composer.C() is true and dirty & 0x93 equals 146. changed 0 can
        // never reach this, because dirty then lacks bit 0x80. changed 0x80 with both checks false
        // gives 0x92, which is 146.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.P();
        } else {
            c1.u_2 ruleSets = this.ruleSets;
            RuleSet ruleSet = (RuleSet) ruleSets.get(index);
            s0.s0_2 draggingIndexState = this.draggingIndex;
            Integer currentDraggingIndex = (Integer) draggingIndexState.getValue();
            boolean isDraggedItem;
            // isDraggedItem needs a non-null draggingIndex equal to this row's index. startIndex
            // below reads the same state again.
            if (currentDraggingIndex == null || currentDraggingIndex.intValue() != index) {
                isDraggedItem = false;
            } else {
                isDraggedItem = true;
            }
            s0.s0_2 draggingIdState = this.draggingId;
            // isHighlighted comes from the draggingId state and the row's id, independent of
            // draggingIndex.
            boolean isHighlighted = m8.k_2.a((String) draggingIdState.getValue(), ruleSet.getId());
            s0.s0_2 isDraggingState = this.isDragging;
            boolean dragging = (Boolean) isDraggingState.getValue();
            Integer startIndex = (Integer) draggingIndexState.getValue();
            s0.s0_2 dragOffsetState = this.dragOffset;
            float offset = ((Number) dragOffsetState.getValue()).floatValue();
            m8.r_2 itemOffset = new m8.r_2();
            s0.s0_2 selectionModeState = selectionMode;
            boolean inSelectionMode = NodeSearchStateKt.readBoolean(selectionModeState);
            s0.s0_2 itemHeightState = itemHeight;
            // shiftsWithDrag needs selection mode off, a start index, a positive itemHeight, and a
            // row other than the dragged one.
            boolean shiftsWithDrag = !inSelectionMode && startIndex != null
                    && NodeSearchStateKt.readFloat(itemHeightState) > 0.0F && !isDraggedItem;
            float zIndex;
            // Only the dragged row gets zIndex 1 and the raw dragOffset. With no start index or no
            // positive height, itemOffset.d is left as created and zIndex is 0.
            if (startIndex != null && NodeSearchStateKt.readFloat(itemHeightState) > 0.0F) {
                if (isDraggedItem) {
                    itemOffset.d = offset;
                    zIndex = 1.0F;
                } else {
                    if (shiftsWithDrag) {
                        // Items passed by the dragged one move up or down by at most one row
                        float slots = offset / ((Number) itemHeightState.getValue()).floatValue();
                        Number roundedSlots = slots > 0.0F ? Float.valueOf((float) Math.ceil(slots))
                                : slots < 0.0F ? (Number) Float.valueOf((float) Math.floor(slots)) : Double.valueOf(0.0);
                        // fromIndex and toIndex both come from n0.d_2.g with the bounds 0 and
                        // ruleSets.size() - 1. For toIndex the value passed is startIndex plus the
                        // rounded slots, so start 2 with 3 slots passes 5.
                        int fromIndex = n0.d_2.g(startIndex, 0, ruleSets.size() - 1);
                        int start = startIndex;
                        int toIndex = n0.d_2.g(roundedSlots.intValue() + start, 0, ruleSets.size() - 1);
                        // Downward drag: rows after fromIndex up to toIndex shift. With start 2
                        // and slots 2.5, row 3 gets shift -(2.5 - 0) = -2.5, row 4 gets -1.5 and
                        // row 5 gets -0.5. Each is multiplied by itemHeight and then passed
                        // through n0.d_2.f with -itemHeight and 0.
                        if (fromIndex < toIndex && index > fromIndex && index <= toIndex) {
                            float shift = -(slots - (index - startIndex.intValue() - 1));
                            // itemOffset.d is first set to the unbounded product, then overwritten
                            // with the result of n0.d_2.f.
                            itemOffset.d = n0.d_2.f(itemOffset.d = ((Number) itemHeightState.getValue()).floatValue() * shift,
                                    -((Number) itemHeightState.getValue()).floatValue(), 0.0F);
                        } else if (fromIndex > toIndex && index < fromIndex && index >= toIndex) {
                            // Upward drag mirrors the downward case. With start 4 and slots -1.5,
                            // toIndex is based on floor -2. Row 3 gets shift 1.5 - 0 = 1.5 and row
                            // 2 gets 1.5 - 1 = 0.5, each bounded through n0.d_2.f by 0 and
                            // itemHeight.
                            float shift = -slots - (startIndex.intValue() - index - 1);
                            itemOffset.d = n0.d_2.f(itemOffset.d = ((Number) itemHeightState.getValue()).floatValue() * shift, 0.0F,
                                    ((Number) itemHeightState.getValue()).floatValue());
                        }
                    }
                    zIndex = 0.0F;
                }
            } else {
                zIndex = 0.0F;
            }
            // Each animated target has three tiers: the dragged row during a drag, then a
            // highlighted row, then all others. For example, a highlighted row that is not being
            // dragged targets scale 1.01, shadow 4 and alpha 0.98.
            float targetScale = isDraggedItem && dragging ? 1.02F : isHighlighted ? 1.01F : 1.0F;
            s0.z1_2 scale = s.f_2.b(targetScale, s.e_2.l(0.8F, 260.0F, null, 4), "dragScale", composer, 3120, 20);
            s0.z1_2 shadow = s.f_2.b(isDraggedItem && dragging ? 8.0F : isHighlighted ? 4.0F : 0.0F,
                    s.e_2.l(0.82F, 260.0F, null, 4), "dragShadow", composer, 3120, 20);
            s0.z1_2 alpha = s.f_2.b(isDraggedItem && dragging ? 0.94F : isHighlighted ? 0.98F : 1.0F,
                    s.e_2.l(0.85F, 280.0F, null, 4), "dragAlpha", composer, 3120, 20);
            e1.n_2 emptyModifier = e1.n_2.a;
            // The zIndex worked out above enters the modifier chain here, ahead of the measuring
            // callback and the graphics layer.
            e1.q_2 baseModifier = androidx.compose.foundation.layout.b_2.e(emptyModifier, 1.0F).j(new ZIndexElement(zIndex));
            y2.b_2 density = this.density;
            boolean densityChanged = composer.f(density);
            Object heightCallback = composer.L();
            s0.n0_2 emptyValue = s0.l_2.a;
            // A new PaddingMeasurer is built only when composer.f(density) is true or composer.L()
            // returns s0.l_2.a. Otherwise the object from composer.L() is reused. Every callback
            // below follows the same test.
            if (densityChanged || heightCallback == emptyValue) {
                heightCallback = new PaddingMeasurer(density, itemHeightState, 1);
                composer.d0(heightCallback);
            }
            // CompositeCallback receives itemOffset and the animated scale, shadow and alpha
            // values, with kind 3.
            e1.q_2 layerModifier = androidx.compose.ui.graphics.a_2.a(
                    androidx.compose.ui.layout.a_2.d(baseModifier, (l8.c_2) heightCallback),
                    new app.config.CompositeCallback(itemOffset, scale, shadow, alpha, 3)).j(emptyModifier);
            // Clicks are turned off only for the dragged row, and only while isDragging is true.
            boolean clickEnabled = !isDraggedItem || !dragging;
            boolean ruleSetChanged = composer.h(ruleSet);
            Object clickAction = composer.L();
            c1.x_2 expandedStates = this.expandedStates;
            if (ruleSetChanged || clickAction == emptyValue) {
                // The click action and onToggle both use RuleSetRefreshAction over the same
                // ruleSet, selection state and expandedStates: kind 0 here and kind 1 for
                // onToggle.
                clickAction = new RuleSetRefreshAction(ruleSet, selectionModeState, expandedStates, 0);
                composer.d0(clickAction);
            }
            e1.q_2 clickableModifier = androidx.compose.foundation.a_2.e(layerModifier, clickEnabled, null,
                    (l8.a_2) clickAction, 6);
            // Bit 32 in dirty comes from composer.d(index) returning true. Because | does not
            // short-circuit, every composer.h check in this chain runs on each pass.
            boolean indexOrRuleSetChanged = (dirty & 0x70) == 32 | composer.h(ruleSet);
            t1.a_2 hapticFeedback = this.hapticFeedback;
            boolean hapticChanged = indexOrRuleSetChanged | composer.h(hapticFeedback);
            com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel = this.viewModel;
            boolean viewModelChanged = hapticChanged | composer.h(viewModel);
            w8.b0_2 coroutineScope = scope;
            boolean gestureChanged = viewModelChanged | composer.h(coroutineScope);
            Object dragGesture = composer.L();
            if (gestureChanged || dragGesture == emptyValue) {
                s0.s0_2 dragStart = this.dragStart;
                s0.s0_2 dragTarget = this.dragTarget;
                // The gesture is rebuilt when the index bit, ruleSet, hapticFeedback, viewModel or
                // scope changes. dragStart, dragTarget and the other states are captured only at
                // build time.
                dragGesture = new RuleSetDragGesture(index, ruleSet, isDraggingState, hapticFeedback, selectionModeState,
                        draggingIndexState, dragStart, dragOffsetState, ruleSets, viewModel, coroutineScope,
                        itemHeightState, draggingIdState, dragTarget, null);
                composer.d0(dragGesture);
            }
            e1.q_2 gestureModifier = x1.w.a(clickableModifier, indexBoxed, (l8.e_2) dragGesture);
            b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.d, false);
            int compositeKeyHash = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 materializedModifier = e1.a_2.c(gestureModifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            // composer.Y() here and composer.p(true) at the end bracket the node setup and the
            // RuleSetCard call, so keep them paired. Between them, composer.l(nodeFactory) runs
            // when composer.O is true; otherwise composer.g0() runs.
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 setCompositeKeyHash = d2.i_2.f;
            // The hash is written when composer.O is true or when m8.k_2.a(composer.L(),
            // compositeKeyHash) returns false.
            if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                a5.a_2.l(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            s0.d_2.U(materializedModifier, d2.i_2.c, composer);
            boolean selectionModeValue = (Boolean) selectionModeState.getValue();
            Boolean expandedValue = (Boolean) expandedStates.get(ruleSet.getId());
            // A missing entry in expandedStates counts as not expanded.
            boolean isExpanded = expandedValue != null ? expandedValue.booleanValue() : false;
            boolean tagActive = ((Set) activeTags.getValue()).contains(ruleSet.getTag());
            boolean toggleChanged = composer.h(ruleSet);
            Object toggleAction = composer.L();
            if (toggleChanged || toggleAction == emptyValue) {
                toggleAction = new RuleSetRefreshAction(ruleSet, selectionModeState, expandedStates, 1);
                composer.d0(toggleAction);
            }
            l8.a_2 onToggle = (l8.a_2) toggleAction;
            // onUpdate is rebuilt when either viewModel or ruleSet changes, and both composer.h
            // calls run because of |.
            boolean updateChanged = composer.h(viewModel) | composer.h(ruleSet);
            Object updateAction = composer.L();
            if (updateChanged || updateAction == emptyValue) {
                updateAction = new RuleSetUpdateAction(viewModel, ruleSet);
                composer.d0(updateAction);
            }
            l8.c_2 onUpdate = (l8.c_2) updateAction;
            boolean editChanged = composer.h(ruleSet);
            Object editAction = composer.L();
            if (editChanged || editAction == emptyValue) {
                // editTarget is captured only when this action is rebuilt, and rebuilding depends
                // on ruleSet alone.
                s0.s0_2 editTarget = this.editTarget;
                editAction = new app.ui2.ActionRunner(ruleSet, 5, editTarget);
                composer.d0(editAction);
            }
            l8.a_2 onEdit = (l8.a_2) editAction;
            boolean viewModelActionChanged = composer.h(viewModel) | composer.h(ruleSet);
            Object viewModelAction = composer.L();
            if (viewModelActionChanged || viewModelAction == emptyValue) {
                // ActionRunner is used with kind 5 and arguments (ruleSet, editTarget), and with
                // kind 6 and arguments (viewModel, ruleSet). The argument order differs between
                // the two.
                viewModelAction = new app.ui2.ActionRunner(viewModel, 6, ruleSet);
                composer.d0(viewModelAction);
            }
            l8.a_2 onViewModelAction = (l8.a_2) viewModelAction;
            boolean firstDialogChanged = composer.h(ruleSet);
            Object firstDialogAction = composer.L();
            s0.s0_2 actionTarget = this.actionTarget;
            if (firstDialogChanged || firstDialogAction == emptyValue) {
                s0.s0_2 firstDialogVisible = this.firstDialogVisible;
                // Both select actions get the shared actionTarget and differ only by their dialog
                // flag and by kind 0 or 1. Rebuilding depends on ruleSet alone.
                firstDialogAction = new RuleSetSelectAction(ruleSet, actionTarget, firstDialogVisible, 0);
                composer.d0(firstDialogAction);
            }
            l8.a_2 onFirstDialog = (l8.a_2) firstDialogAction;
            boolean secondDialogChanged = composer.h(ruleSet);
            Object secondDialogAction = composer.L();
            if (secondDialogChanged || secondDialogAction == emptyValue) {
                s0.s0_2 secondDialogVisible = this.secondDialogVisible;
                secondDialogAction = new RuleSetSelectAction(ruleSet, actionTarget, secondDialogVisible, 1);
                composer.d0(secondDialogAction);
            }
            // RuleSetCard receives the flags read just above from selectionMode, expandedStates
            // and activeTags, plus the six callbacks in the order they were built.
            RuleSetCards.RuleSetCard(ruleSet, selectionModeValue, isExpanded, tagActive, onToggle, onUpdate, onEdit,
                    onViewModelAction, onFirstDialog, (l8.a_2) secondDialogAction, null, composer, 0);
            composer.p(true);
        }
        return x7.m_2.a;
    }
}
