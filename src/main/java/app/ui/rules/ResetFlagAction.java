/*
 * Callback that writes Boolean.FALSE to a shared MutableState. Every kind takes a branch that sets
 * visibleFlag to false, so kind only selects the branch, not the result; invoke then returns Unit.
 */
package app.ui.rules;

import functions.ActionCallback;
import runtime.MutableState;
import stdlib.Unit;

public final class ResetFlagAction implements ActionCallback {
    public final MutableState visibleFlag;

    public final int kind;

    public ResetFlagAction(MutableState visibleFlag, int kind) {
        super();
        this.kind = kind;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                this.visibleFlag.setValue(Boolean.FALSE);
            } else {
                this.visibleFlag.setValue(Boolean.FALSE);
            }
        } else {
            this.visibleFlag.setValue(Boolean.FALSE);
        }

        return Unit.instance;
    }
}
