/*
 * Holds three argument objects plus two ints and replays them when invoked with a composer and an
 * Integer. Variant 0 goes to SettingsItems.SettingsEntry, and any other variant goes to
 * NodeScreens.CreatedNodeScreen. changed gets its lowest bit set before s0.d_2.X, while defaults
 * is passed as is.
 */
package app.ui2;

public final class ComposableAdapter implements l8.e_2 {
    public final int variant;
    public final java.lang.Object arg0;
    public final java.lang.Object arg1;
    public final java.lang.Object arg2;
    public final int changed;
    /**
     * Passed untouched as the final argument of either target.
     */
    public final int defaults;

    public ComposableAdapter(java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, int i, int i2, int i3) {
        this.variant = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.variant) {
            case 0: {
                e1.q_2 modifier = (e1.q_2) this.arg0;
                l8.a_2 onClick = (l8.a_2) this.arg1;
                a1.c_2 content = (a1.c_2) this.arg2;
                s0.o_2 composer = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                ui.SettingsItems.SettingsEntry(modifier, onClick, content, composer, s0.d_2.X(this.changed | 1), this.defaults);
                break;
            }
            // Every non-zero variant lands here, reading arg0 as a controller and arg1 and arg2 as
            // strings.
            default: {
                i4.a0_2 controller = (i4.a0_2) this.arg0;
                java.lang.String str = (java.lang.String) this.arg1;
                java.lang.String str2 = (java.lang.String) this.arg2;
                s0.o_2 composer2 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                app.ui.rules.NodeScreens.CreatedNodeScreen(controller, str, str2, composer2, s0.d_2.X(this.changed | 1), this.defaults);
                break;
            }
        }
        return x7.m_2.a;
    }
}
