/*
 * Keeps the four arguments of a selection-list call so that call can be repeated later through the
 * two-argument j method. The branch value is fixed at construction, and every call of j returns
 * x7.m_2.a.
 */
package app.ui.rules;

import java.util.List;
import java.util.Set;

/**
 * Re-invokes AppSelectionList when branch is 0 and AppSelectionList2 for any other value, with the
 * same four arguments.
 */
public final class DialogContentLambda implements l8.e_2 {
    /**
     * Zero picks AppSelectionList; any other int, negative values included, falls through to the
     * default branch.
     */
    public final int branch;
    public final List items;
    public final Set keys;
    public final l8.c_2 onAction;
    public final l8.a_2 onDismiss;
    public final int changedFlags;

    public DialogContentLambda(List items, Set keys, l8.c_2 onAction, l8.a_2 onDismiss, int changedFlags, int branch) {
        this.branch = branch;
        this.items = items;
        this.keys = keys;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                // The second argument is cast to Integer only as a check and then dropped: a
                // non-Integer throws ClassCastException and null throws NullPointerException.
                s0.o_2 composer = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the stored flags is forced on before they go through s0.d_2.X, so 6
                // becomes 7 and 7 stays 7.
                AppRulesKt.AppSelectionList(this.items, this.keys, this.onAction, this.onDismiss, (runtime.Composer) composer, s0.d_2.X(this.changedFlags | 1));
                break;
            default:
                s0.o_2 composer2 = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                AppRulesKt.AppSelectionList2(this.items, this.keys, this.onAction, this.onDismiss, composer2, s0.d_2.X(this.changedFlags | 1));
                break;
        }
        return x7.m_2.a;
    }
}
