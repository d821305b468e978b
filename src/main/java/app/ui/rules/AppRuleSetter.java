/*
 * Zero-argument callback that writes the captured AppRule into the captured selection state each
 * time it is invoked, then returns Unit. Kind 0 and every other kind run identical code, so
 * repeated calls write the same rule again.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppRule;

import kotlin.Unit;

public final class AppRuleSetter implements l8.Function0 {
    public final int kind;
    public final AppRule rule;
    public final s0.s0_2 selection;

    public AppRuleSetter(AppRule appRule, s0.s0_2 mutableState, int i) {
        kind = i;
        rule = appRule;
        selection = mutableState;
    }

    @Override // l8.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                selection.setValue(rule);
                return Unit.INSTANCE;
            default:
                selection.setValue(rule);
                return Unit.INSTANCE;
        }
    }
}
