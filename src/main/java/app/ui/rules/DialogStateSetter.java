package app.ui.rules;

/** A click that opens a dialog: it sets the dialog's visibility state to true. */
public final class DialogStateSetter implements l8.a_2 {
    public final s0.s0_2 state;
    public final int kind;

    public DialogStateSetter(s0.s0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return x7.m_2.a;
    }
}
