package app.ui2;

import com.brivetia.ralsavo.model.FilterMode;

/**
 * Click actions of the node filter screen that set one state: 11 closes a menu, 12 to 14 pick the
 * filter mode (none, include, exclude), 25 flips a Boolean flag.
 */
public final class StateAction implements l8.a_2 {
    private final s0.s0_2 state;
    private final int kind;

    public StateAction(s0.s0_2 state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(FilterMode.NONE);
                break;
            case 13:
                state.setValue(FilterMode.INCLUDE);
                break;
            case 14:
                state.setValue(FilterMode.EXCLUDE);
                break;
            default:
                state.setValue(!(Boolean) state.getValue());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
