/*
 * Adapts a stored set of arguments to the two-argument j callback by forwarding them all to
 * SettingsItems.depth2. The call is made together with the composer taken from the first argument.
 * Besides the composer, the only per-call input is a type check on the second argument.
 */
package app.ui2;

public final class ContentUpdater implements l8.e_2 {
    public final String arg0;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final boolean arg4;
    public final int arg5;
    public final int arg6;
    public final l8.c_2 arg7;
    public final l8.a_2 arg8;
    /**
     * Passed on only after its lowest bit is forced on, as flags | 1.
     */
    public final int flags;
    public final int intArg;

    public ContentUpdater(String str, String str2, String str3, String str4, boolean z, int i, int i2, l8.c_2 composeFunction1, l8.a_2 actionCallback, int i3, int i4) {
        this.arg0 = str;
        this.arg1 = str2;
        this.arg2 = str3;
        this.arg3 = str4;
        this.arg4 = z;
        this.arg5 = i;
        this.arg6 = i2;
        this.arg7 = composeFunction1;
        this.arg8 = actionCallback;
        this.flags = i3;
        this.intArg = i4;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).getClass();
        // Example: flags 0x10 reaches s0.d_2.X as 0x11, while intArg is passed unchanged.
        SettingsItems.depth2(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, composer, s0.d_2.X(this.flags | 1), this.intArg);
        return x7.m_2.a;
    }
}
