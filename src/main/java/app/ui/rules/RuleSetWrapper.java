/*
 * Forwards a two-argument call to AppRulesKt.SectionHeader. It passes the stored list state, title
 * and click callback with the composer from the first argument, and the second argument is
 * ignored.
 */
package app.ui.rules;

import app.function.ActionCallback;
import app.function.SuspendFunction2;

public final class RuleSetWrapper implements SuspendFunction2 {
    public final r1.e_2 listState;
    public final String title;
    public final ActionCallback onClick;
    public final int flags;

    public RuleSetWrapper(r1.e_2 listState, String title, ActionCallback onClick, int flags) {
        this.listState = listState;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override // app.function.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        // The stored flags are ORed with 1 before going through s0.d_2.X. For example, flags 6
        // become 7.
        AppRulesKt.SectionHeader(this.listState, this.title, this.onClick, (runtime.Composer) composer, s0.d_2.X(this.flags | 1));
        return x7.m_2.a;
    }
}
