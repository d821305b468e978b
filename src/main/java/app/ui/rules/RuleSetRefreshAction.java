/*
 * A no-argument callback that toggles this rule set's id in the selection map through
 * RuleSetPanel.toggleSelection, but only while the enabled state reads true. Both branch values
 * run identical code, so the branch number does not change the outcome.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSet;

public final class RuleSetRefreshAction implements l8.a_2 {
    public final int branch;
    public final RuleSet ruleSet;
    public final s0.s0_2 enabledState;
    public final c1.x_2 refreshAction;

    public RuleSetRefreshAction(RuleSet ruleSet, s0.s0_2 mutableState, c1.x_2 selectionMap, int i) {
        this.branch = i;
        this.ruleSet = ruleSet;
        this.enabledState = mutableState;
        this.refreshAction = selectionMap;
    }

    @Override // l8.a_2
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // When readBoolean returns false nothing happens, and the call just returns the
                // unit value.
                if (RuleSetPanel.readBoolean(this.enabledState)) {
                    RuleSetPanel.toggleSelection(this.refreshAction, this.enabledState, this.ruleSet.getId());
                }
                return x7.m_2.a;
            default:
                if (RuleSetPanel.readBoolean(this.enabledState)) {
                    RuleSetPanel.toggleSelection(this.refreshAction, this.enabledState, this.ruleSet.getId());
                }
                return x7.m_2.a;
        }
    }
}
