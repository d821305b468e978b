/*
 * Drag-start handler for one rule set row. When not busy, it records the row index taken from
 * kind, the rule set id and a zero offset, sets ruleSetState to true and triggers haptic feedback.
 */
package app.ui.rules;

import androidx.compose.ui.geometry.Offset;
import app.haptics.HapticFeedback;
import app.haptics.HapticFeedbackPerformer;
import com.brivetia.ralsavo.model.RuleSet;
import functions.ComposeFunction1;
import kotlin.Unit;
import state.MutableState;

public final class RuleSetInitAction implements ComposeFunction1 {
    public final int kind;
    public final HapticFeedback callback;
    public final RuleSet ruleSet;
    public final MutableState ruleSetState;
    public final MutableState busyState;
    public final MutableState indexState;
    public final MutableState idState;
    public final MutableState offsetState;

    public RuleSetInitAction(int kind, RuleSet ruleSet, MutableState ruleSetState, HapticFeedback hapticFeedback, MutableState busyState, MutableState indexState, MutableState idState, MutableState offsetState) {
        this.kind = kind;
        this.ruleSet = ruleSet;
        this.ruleSetState = ruleSetState;
        this.callback = hapticFeedback;
        this.busyState = busyState;
        this.indexState = indexState;
        this.idState = idState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.kind;
        Offset offset = (Offset) obj;
        // While busyState reads true, invoking changes no state and gives no haptic feedback; it
        // still returns Unit.
        if (!NodeSearchStateKt.readBoolean((s0.s0_2) this.busyState)) {
            this.indexState.setValue(Integer.valueOf(index));
            this.idState.setValue(this.ruleSet.getId());
            // Offset starts at zero so a new drag does not inherit the previous drag's accumulated
            // distance.
            this.offsetState.setValue(Float.valueOf(0.0f));
            this.ruleSetState.setValue(Boolean.TRUE);
            ((HapticFeedbackPerformer) this.callback).performHaptic(0);
        }
        return Unit.INSTANCE;
    }
}
