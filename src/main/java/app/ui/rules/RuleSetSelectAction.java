/*
 * Callback that, when invoked, stores the captured rule set in ruleSetState, then sets flagState
 * to true and returns Unit.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSet;
import functions.ActionCallback;
import kotlin.Unit;
import state.MutableState;

public final class RuleSetSelectAction implements ActionCallback {
    public final int kind;
    public final RuleSet ruleSet;
    public final MutableState ruleSetState;
    public final MutableState flagState;

    public RuleSetSelectAction(RuleSet ruleSet, MutableState ruleSetState, MutableState flagState, int kind) {
        this.kind = kind;
        this.ruleSet = ruleSet;
        this.ruleSetState = ruleSetState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind 0 and every other kind write the rule set first and
        // the flag second.
        switch (kind) {
            case 0:
                ruleSetState.setValue(ruleSet);
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ruleSetState.setValue(ruleSet);
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
