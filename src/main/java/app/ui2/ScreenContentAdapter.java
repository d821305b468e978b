/*
 * Captures arguments for one of two composables and replays them when invoked with a composer and
 * an Integer. Variant 0 draws SettingsItems.SettingsText, and any other variant draws
 * RuleScreens.ExpandableSection. The seven-argument constructor fixes variant 0 and the
 * eight-argument one fixes variant 1. Each constructor stores its values into the shared label,
 * number, flag and arg slots where j reads them back.
 */
package app.ui2;

public final class ScreenContentAdapter implements l8.e_2 {
    public final int variant;
    public final java.lang.String label;
    /**
     * Serves two roles: in variant 0 it is the changed flag, given its lowest bit before s0.d_2.X,
     * and in variant 1 it is a plain int argument.
     */
    public final int number;
    public final boolean flag;
    public final java.lang.Object arg0;
    public final java.lang.Object arg1;
    public final java.lang.Object arg2;
    public final java.lang.Object arg3;

    /**
     * Parameter i2 is not stored; onToggle, both lists and content fill arg0 to arg3 in parameter
     * order.
     */
    public ScreenContentAdapter(java.lang.String str, int i, boolean z, l8.a_2 onToggle, java.util.List list, java.util.List list2, l8.e_2 content, int i2) {
        this.variant = 1;
        this.label = str;
        this.number = i;
        this.flag = z;
        this.arg0 = onToggle;
        this.arg1 = list;
        this.arg2 = list2;
        this.arg3 = content;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.variant) {
            case 0: {
                java.lang.String value = (java.lang.String) this.arg0;
                l8.c_2 onValueChange = (l8.c_2) this.arg2;
                e1.q_2 modifier = (e1.q_2) this.arg3;
                java.lang.String hint = (java.lang.String) this.arg1;
                s0.o_2 composer = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                // For example, number 0 becomes 1 and number 2 becomes 3.
                int flags = s0.d_2.X(this.number | 1);
                ui.SettingsItems.SettingsText(this.label, value, onValueChange, modifier, hint, this.flag, composer, flags);
                break;
            }
            default: {
                l8.a_2 onToggle = (l8.a_2) this.arg0;
                java.util.List list = (java.util.List) this.arg1;
                java.util.List list2 = (java.util.List) this.arg2;
                l8.e_2 content = (l8.e_2) this.arg3;
                s0.o_2 composer2 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                // The constant 1 goes through s0.d_2.X here because number is consumed as a
                // content argument in this branch.
                int flags2 = s0.d_2.X(1);
                screens.RuleScreens.ExpandableSection(this.label, this.number, this.flag, onToggle, list, list2, content, composer2, flags2);
                break;
            }
        }
        return x7.m_2.a;
    }

    /**
     * str3 goes to arg1 and onValueChange to arg2, not in parameter order, matching case 0's
     * reads; i becomes number.
     */
    public ScreenContentAdapter(java.lang.String str, java.lang.String str2, l8.c_2 onValueChange, e1.q_2 modifier, java.lang.String str3, boolean z, int i) {
        this.variant = 0;
        this.label = str;
        this.arg0 = str2;
        this.arg2 = onValueChange;
        this.arg3 = modifier;
        this.arg1 = str3;
        this.flag = z;
        this.number = i;
    }
}
