/*
 * Forwards a String to a callback and then stores Boolean.FALSE in a shared MutableState.
 */
package app.ui2;

import kotlin.Unit;
import functions.ComposeFunction1;
import runtime.MutableState;

public final class ResetStringHandler implements ComposeFunction1 {
    public final int classId;
    public final ComposeFunction1 $onValue;
    public final MutableState $showDialog$delegate;

    public ResetStringHandler(ComposeFunction1 onValue, MutableState mutableState, int classId) {
        this.classId = classId;
        this.$onValue = onValue;
        this.$showDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both classId branches behave the same. The state is set only after onValue returns, so
        // if onValue throws, the state keeps its old value.
        switch (this.classId) {
            case 0:
                // A non-String argument fails this cast before either step runs.
                String str = (String) obj;
                this.$onValue.invoke(str);
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                this.$onValue.invoke(str2);
                this.$showDialog$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
