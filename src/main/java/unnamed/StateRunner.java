/*
 * Function2 that re-runs ComposeUtils.render with the target, index, state and content captured at
 * construction, using the Composer passed as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateRunner implements Function2 {
    public final StateHolder state;
    public final Object target;
    public final int changed;
    public final int index;
    public final ComposableContent content;

    public StateRunner(Object obj, int i, StateHolder stateHolder, ComposableContent composableContent, int i2) {
        this.target = obj;
        this.index = i;
        this.state = stateHolder;
        this.content = composableContent;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 always sets the low bit before bitSpread; for example, changed 6 is passed
        // as 7.
        ComposeUtils.render(this.target, this.index, this.state, this.content, composer, RecomposeScope2.bitSpread(this.changed | 1));
        return Unit.INSTANCE;
    }
}
