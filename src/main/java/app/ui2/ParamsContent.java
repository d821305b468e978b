/*
 * Shows an option picker by forwarding the stored title, item list, integer and both callbacks to
 * SettingsItems.OptionPickerDialog, using the composer from the first argument.
 */
package app.ui2;

import java.util.List;

public final class ParamsContent implements l8.e_2 {
    public final l8.a_2 arg5;
    public final int flags;
    public final String title;
    public final List items;
    public final int intArg;
    public final l8.c_2 arg4;
    public final int defaultFlags;

    /**
     * The ints map as follows: i goes to intArg, i2 goes to flags, and i3 goes to defaultFlags.
     */
    public ParamsContent(String str, List list, int i, l8.c_2 composeFunction1, l8.a_2 actionCallback, int i2, int i3) {
        this.title = str;
        this.items = list;
        this.arg5 = actionCallback;
        this.arg4 = composeFunction1;
        this.intArg = i;
        this.flags = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        // Example: flags 4 becomes 5 before s0.d_2.X, while defaultFlags is passed on unchanged.
        int changed = s0.d_2.X(this.flags | 1);
        SettingsItems.OptionPickerDialog(this.title, this.items, this.intArg, this.arg4, this.arg5, composer, changed, this.defaultFlags);
        return x7.m_2.a;
    }
}
