/*
 * Puts a group of state holders back to an idle state when invoked. testResult, dragItem and
 * isTesting become null, dragOffset becomes 0.0F, and selectedNode and isLoading become FALSE.
 * Both switch branches write the same values in the same order, so actionId does not change the
 * outcome.
 */
package app.ui.rules;

import java.util.Set;

public final class ResetStateAction implements l8.a_2 {
    public final int actionId;
    public final s0.s0_2 $selectedNode$inlined;
    public final s0.s0_2 $testResult$inlined;
    public final s0.s0_2 $dragItem;
    public final s0.s0_2 $dragOffset;
    public final s0.s0_2 $isTesting$inlined;
    public final s0.s0_2 $isLoading$inlined;

    public ResetStateAction(s0.s0_2 selectedNode, s0.s0_2 testResult, s0.s0_2 dragItem, s0.s0_2 dragOffset,
            s0.s0_2 isTesting, s0.s0_2 isLoading, int actionId) {
        this.actionId = actionId;
        this.$selectedNode$inlined = selectedNode;
        this.$testResult$inlined = testResult;
        this.$dragItem = dragItem;
        this.$dragOffset = dragOffset;
        this.$isTesting$inlined = isTesting;
        this.$isLoading$inlined = isLoading;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        x7.m_2 unit = x7.m_2.a;
        s0.s0_2 isLoading = this.$isLoading$inlined;
        s0.s0_2 isTesting = this.$isTesting$inlined;
        s0.s0_2 dragOffset = this.$dragOffset;
        s0.s0_2 dragItem = this.$dragItem;
        s0.s0_2 testResult = this.$testResult$inlined;
        s0.s0_2 selectedNode = this.$selectedNode$inlined;
        // actionId 0 takes the first branch and every other value takes the default one. The
        // default branch also reads RuleSetPanel.defaultSet before doing the same writes.
        switch (actionId) {
            case 0: {
                testResult.setValue(null);
                dragItem.setValue(null);
                // dragOffset is the only holder set to a number, 0.0F, rather than null or FALSE.
                dragOffset.setValue(0.0F);
                isTesting.setValue(null);
                Boolean bool = Boolean.FALSE;
                selectedNode.setValue(bool);
                isLoading.setValue(bool);
                return unit;
            }
            default: {
                Set defaultSet = RuleSetPanel.defaultSet;
                testResult.setValue(null);
                dragItem.setValue(null);
                dragOffset.setValue(0.0F);
                isTesting.setValue(null);
                Boolean bool = Boolean.FALSE;
                selectedNode.setValue(bool);
                isLoading.setValue(bool);
                return unit;
            }
        }
    }
}
