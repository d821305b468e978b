/*
 * Invoking this callback reads the rule's id and wraps it, with the view model, in a new
 * AppSettingsUpdateLambda (last argument 2). It passes that lambda to w8.c0_2.w along with the
 * scope from androidx.lifecycle.o0_2.j(viewModel), then sets pendingDelete to null.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.CustomRule;

public final class DeleteRuleAction implements l8.a_2 {
    public final int kind;

    public final s0.s0_2 pendingDelete;
    public final CustomRule rule;
    public final com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel;

    public DeleteRuleAction(com.brivetia.ralsavo.viewmodel.RuleSetViewModel viewModel, CustomRule rule,
                            s0.s0_2 pendingDelete, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.rule = rule;
        this.pendingDelete = pendingDelete;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String ruleId = this.rule.getId();
                // getClass() on the id throws NullPointerException for a null id, before anything
                // is launched or pendingDelete is cleared.
                ruleId.getClass();
                g4.a_2 scope = androidx.lifecycle.o0_2.j(this.viewModel);
                w8.c0_2.w(3, null,
                    new com.brivetia.ralsavo.viewmodel.AppSettingsUpdateLambda(this.viewModel, ruleId, null, 2), scope);
                this.pendingDelete.setValue(null);
                break;
            default:
                ruleId = this.rule.getId();
                ruleId.getClass();
                scope = androidx.lifecycle.o0_2.j(this.viewModel);
                w8.c0_2.w(3, null,
                    new com.brivetia.ralsavo.viewmodel.AppSettingsUpdateLambda(this.viewModel, ruleId, null, 2), scope);
                this.pendingDelete.setValue(null);
                break;
        }
        x7.m_2 unit = x7.m_2.a;
        return unit;
    }
}
