/*
 * Writes a fixed value into one state when invoked, picked by caseId. Ids 0, 5, 7, 10, 11, 15 and
 * 17 to 23 write FALSE, and 6 writes null. Id 4 sets the flag to true through
 * StateHelpers.setFlag. Every other id, including any outside 0 to 28, writes TRUE. Each call
 * overwrites the state and returns Unit.
 */
package app.ui.rules;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Set once by the constructor, so a given instance writes the same value every time it runs.
     */
    public final int caseId;
    public final runtime.MutableValueState state;

    public StateResetAction(runtime.MutableValueState state, int i) {
        this.caseId = i;

        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.TRUE);
                break;
            case 2:
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
                // The only case that goes through StateHelpers instead of calling setValue
                // directly.
                StateHelpers.setFlag(this.state, true);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                // The only case that stores null, so anything reading this state must accept null
                // as well as a Boolean.
                this.state.setValue(null);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue(Boolean.TRUE);
                break;
            case 10:
                this.state.setValue(Boolean.FALSE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(Boolean.TRUE);
                break;
            case 13:
                this.state.setValue(Boolean.TRUE);
                break;
            case 14:
                this.state.setValue(Boolean.TRUE);
                break;
            case 15:
                this.state.setValue(Boolean.FALSE);
                break;
            case 16:
                this.state.setValue(Boolean.TRUE);
                break;
            case 17:
                this.state.setValue(Boolean.FALSE);
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            case 21:
                this.state.setValue(Boolean.FALSE);
                break;
            case 22:
                this.state.setValue(Boolean.FALSE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.TRUE);
                break;
            case 25:
                this.state.setValue(Boolean.TRUE);
                break;
            case 26:
                this.state.setValue(Boolean.TRUE);
                break;
            case 27:
                this.state.setValue(Boolean.TRUE);
                break;
            case 28:
                this.state.setValue(Boolean.TRUE);
                break;
            // Ids above 28 and negative ids land here and set TRUE.
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
