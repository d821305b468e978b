/*
 * Callback receiving a boolean. When the guard state is true, it resets the toggle state to false,
 * then closes the box if the received value was true. Both kinds behave identically.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleGuardAction implements Function1 {
    public final int kind;
    public final ComposeBox box;
    public final MutableState guardState;
    public final MutableState toggleState;

    public ToggleGuardAction(ComposeBox box, MutableState guardState, MutableState toggleState, int kind) {
        this.kind = kind;
        this.box = box;
        this.guardState = guardState;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Unboxing happens before the switch, so a null argument throws NullPointerException.
        boolean granted = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                // With the guard false nothing changes, whatever the argument.
                if (((Boolean) this.guardState.getValue()).booleanValue()) {
                    this.toggleState.setValue(Boolean.FALSE);
                    // The toggle is reset even when the argument is false; only the close depends
                    // on it.
                    if (granted) {
                        this.box.close();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.guardState.getValue()).booleanValue()) {
                    this.toggleState.setValue(Boolean.FALSE);
                    if (granted) {
                        this.box.close();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
