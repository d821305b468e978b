/*
 * Finishes a drag of one rule set in a reorderable list. The start index comes from workingId, and
 * the step count comes from dragOffset measured against workingState. The rule set is moved that
 * far in ruleSets, and the new order goes to RuleSetOrderCoroutine. Then workingId, hoverTarget,
 * dragOffset and workingIsLive are cleared. highlightedId and justMoved, set to mark the moved
 * item, are passed to two coroutines on $scope.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.viewmodel.RuleSetOrderCoroutine;
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel;

import java.util.Set;

public final class MoveRuleSetAction implements l8.a_2 {
    public final s0.s0_2 $workingId$delegate;
    public final c1.u_2 $ruleSets;
    public final RuleSet $ruleSet;
    public final RuleSetViewModel $viewModel;
    public final s0.s0_2 $workingIsLive$delegate;
    public final w8.b0_2 $scope;
    public final s0.s0_2 $workingState$delegate;
    public final s0.s0_2 $dragOffset;
    public final s0.s0_2 $highlightedId;
    public final s0.s0_2 $justMoved;
    public final s0.s0_2 $hoverTarget;

    public MoveRuleSetAction(s0.s0_2 workingId, c1.u_2 ruleSets, RuleSet ruleSet, RuleSetViewModel viewModel,
            s0.s0_2 workingIsLive, w8.b0_2 scope, s0.s0_2 workingState, s0.s0_2 dragOffset, s0.s0_2 highlightedId,
            s0.s0_2 justMoved, s0.s0_2 hoverTarget) {
        this.$workingId$delegate = workingId;
        this.$ruleSets = ruleSets;
        this.$ruleSet = ruleSet;
        this.$viewModel = viewModel;
        this.$workingIsLive$delegate = workingIsLive;
        this.$scope = scope;
        this.$workingState$delegate = workingState;
        this.$dragOffset = dragOffset;
        this.$highlightedId = highlightedId;
        this.$justMoved = justMoved;
        this.$hoverTarget = hoverTarget;
    }

    @Override
    public final Object invoke() {
        Set defaultSet = RuleSetPanel.defaultSet;
        s0.s0_2 workingId = this.$workingId$delegate;
        Number value = (Integer) workingId.getValue();
        // A null workingId makes invoke change nothing and just return x7.m_2.a.
        if (value != null) {
            int intValue = value.intValue();
            s0.s0_2 workingState = this.$workingState$delegate;
            float itemSize = RuleSetPanel.readFloat(workingState);
            s0.s0_2 dragOffset = this.$dragOffset;
            int steps;
            // If readFloat of workingState is not positive, steps stays 0 and the division below
            // is skipped.
            if (itemSize > 0.0F) {
                // Number of item sizes dragged, rounded away from zero
                float ratio = ((Number) dragOffset.getValue()).floatValue() / ((Number) workingState.getValue()).floatValue();
                double rounded;
                // For example, offset 30 over 100 gives 0.3 and steps 1, and -130 gives -1.3 and
                // steps -2. A ratio of exactly 0, or NaN, fails both tests and gives 0.
                if (ratio > 0.0F) {
                    rounded = Math.ceil(ratio);
                    steps = (int) (float) rounded;
                } else if (!(ratio < 0.0F)) {
                    steps = 0;
                } else {
                    rounded = Math.floor(ratio);
                    steps = (int) (float) rounded;
                }
            } else {
                steps = 0;
            }
            int target = steps + intValue;
            c1.u_2 ruleSets = this.$ruleSets;
            // The list is changed only when newIndex, from n0.d_2.g with the target, 0 and
            // n0.c_2.s(ruleSets), differs from the start index.
            int newIndex = n0.d_2.g(target, 0, n0.c_2.s(ruleSets));
            String id = this.$ruleSet.getId();
            s0.s0_2 highlightedId = this.$highlightedId;
            highlightedId.setValue(id);
            Boolean isTrue = Boolean.TRUE;
            s0.s0_2 justMoved = this.$justMoved;
            justMoved.setValue(isTrue);
            if (intValue != newIndex) {
                // Removing first shifts later items down, so newIndex counts in the shortened
                // list: moving index 1 to 3 in A,B,C,D gives A,C,D,B.
                ruleSets.add(newIndex, (RuleSet) ruleSets.remove(intValue));
                w0.b_2 orderedList = ruleSets.d().c;
                RuleSetViewModel viewModel = this.$viewModel;
                g4.a_2 viewModelScope = androidx.lifecycle.o0_2.j(viewModel);
                w8.c0_2.w(3, null, new RuleSetOrderCoroutine(viewModel, orderedList, null), viewModelScope);
            }
            // With workingId cleared, a repeated invoke changes nothing until workingId is set
            // again.
            workingId.setValue(null);
            this.$hoverTarget.setValue(null);
            dragOffset.setValue(0.0F);
            Boolean isFalse = Boolean.FALSE;
            this.$workingIsLive$delegate.setValue(isFalse);
            FlagResetCoroutine flagReset = new FlagResetCoroutine(1, null, justMoved);
            w8.b0_2 scope = this.$scope;
            w8.c0_2.w(3, null, flagReset, scope);
            w8.c0_2.w(3, null, new IdResetCoroutine(id, highlightedId, null, 1), scope);
        }
        return x7.m_2.a;
    }
}
