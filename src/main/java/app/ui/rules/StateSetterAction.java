/*
 * No-argument callback that writes into the shared state holder one of TRUE, FALSE or null, or,
 * for kinds 1 and 2, the negation of its current Boolean, depending on kind. Callers pick
 * behaviour only through the kind index, so the value written is fixed when the object is
 * constructed.
 */
package app.ui.rules;

public final class StateSetterAction implements l8.a_2 {
    /**
     * Kinds 0 to 28 are listed explicitly; any other value, including negatives, takes the default
     * branch and writes FALSE.
     */
    public final int kind;
    public final s0.s0_2 state;

    public StateSetterAction(s0.s0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Each kind is a separate state-updating callback sharing this class.
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: state.setValue(Boolean.TRUE); break;
            // The current value is unboxed, so the state must already hold a non-null Boolean; for
            // example, TRUE becomes FALSE.
            case 1: { s0.s0_2 s = state; s.setValue(!(Boolean) s.getValue()); break; }
            case 2: { s0.s0_2 s = state; s.setValue(!(Boolean) s.getValue()); break; }
            // Kinds 3 and 9 store null, so anything reading this state must accept null as well as
            // Booleans.
            case 3: state.setValue(null); break;
            case 4: state.setValue(Boolean.TRUE); break;
            case 5: state.setValue(Boolean.FALSE); break;
            case 6: state.setValue(Boolean.FALSE); break;
            case 7: state.setValue(Boolean.FALSE); break;
            case 8: state.setValue(Boolean.FALSE); break;
            case 9: state.setValue(null); break;
            case 10: state.setValue(Boolean.FALSE); break;
            case 11: state.setValue(Boolean.FALSE); break;
            case 12: state.setValue(Boolean.TRUE); break;
            case 13: state.setValue(Boolean.TRUE); break;
            case 14: state.setValue(Boolean.FALSE); break;
            case 15: state.setValue(Boolean.FALSE); break;
            case 16: state.setValue(Boolean.FALSE); break;
            case 17: state.setValue(Boolean.TRUE); break;
            case 18: state.setValue(Boolean.TRUE); break;
            case 19: state.setValue(Boolean.TRUE); break;
            case 20: state.setValue(Boolean.TRUE); break;
            case 21: state.setValue(Boolean.TRUE); break;
            case 22: state.setValue(Boolean.TRUE); break;
            case 23: state.setValue(Boolean.FALSE); break;
            case 24: state.setValue(Boolean.FALSE); break;
            case 25: state.setValue(Boolean.FALSE); break;
            case 26: state.setValue(Boolean.FALSE); break;
            case 27: state.setValue(Boolean.FALSE); break;
            case 28: state.setValue(Boolean.FALSE); break;
            default: state.setValue(Boolean.FALSE); break;
        }
        return x7.m_2.a;
    }
}
