/*
 * Callback that, when invoked, writes the captured custom rule into ruleState and returns Unit;
 * kind is kept, but every branch of its switch performs that same single write.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.CustomRule;
import functions.ActionCallback;
import kotlin.Unit;
import state.MutableState;

public final class CustomRuleSelectAction implements ActionCallback {
    public final int kind;
    public final CustomRule customRule;
    public final MutableState ruleState;

    public CustomRuleSelectAction(CustomRule rule, MutableState ruleState, int kind) {
        this.kind = kind;
        this.customRule = rule;
        this.ruleState = ruleState;
    }

    @Override
    public final Object invoke() {
        // Any kind value, including 0, ends in the same setValue call.
        switch (kind) {
            case 0:
                ruleState.setValue(customRule);
                return Unit.INSTANCE;
            default:
                ruleState.setValue(customRule);
                return Unit.INSTANCE;
        }
    }
}
