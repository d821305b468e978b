/*
 * Opens one settings dialog: sets its MutableState to true. The kind tells the rows apart (1 theme, 2 theme
 * style, 3 language in SettingsSectionsLambda's app section).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(true);
        return Unit.INSTANCE;
    }
}
