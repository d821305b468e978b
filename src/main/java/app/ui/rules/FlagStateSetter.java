/*
 * Callback that stores value into valueState and then sets flagState to TRUE when kind is 0, or to
 * FALSE for any other kind, so one class serves both paired actions.
 */
package app.ui.rules;

public final class FlagStateSetter implements l8.a_2 {

    public final int kind;

    public final s0.s0_2 valueState;
    public final s0.s0_2 flagState;
    public final String value;

    public FlagStateSetter(String s, s0.s0_2 mutableState, s0.s0_2 mutableState2, int n) {
        this.kind = n;
        this.value = s;
        this.valueState = mutableState;
        this.flagState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both branches write valueState before flagState.
        switch (this.kind) {
            case 0:
                this.valueState.setValue(this.value);
                this.flagState.setValue(Boolean.TRUE);
                break;
            default:
                this.valueState.setValue(this.value);
                this.flagState.setValue(Boolean.FALSE);
                break;
        }
        return x7.m_2.a;
    }
}
