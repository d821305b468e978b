/*
 * Packs up to four argument objects and an int into one two-argument callback. When the callback
 * is invoked with a composer and an Integer, it forwards them to one of five composable functions
 * chosen by variant. The three constructors fill the same fields, but not in the same slots. The
 * first fixes variant 3, the second takes a string first argument plus a variant, and the third
 * takes a dismiss/save/delete triple plus a variant. j casts each slot back to the type its target
 * expects, so the slot a constructor writes must match the slot j reads for that variant.
 */
package app.ui2;

public final class ActionContent implements l8.e_2 {
    /**
     * Picks the branch in j: 0, 1, 2 and 3 reach fixed targets, and any other value falls to the
     * default branch.
     */
    public final int variant;
    public final java.lang.Object arg0;
    public final java.lang.Object arg1;
    public final java.lang.Object arg2;
    public final java.lang.Object arg3;
    /**
     * For variants 0, 2 and 3 this gets its lowest bit set and goes through s0.d_2.X. For variant
     * 1 and the default branch it is passed unchanged as the last argument.
     */
    public final int flags;

    /**
     * Always variant 3. onClick is stored in arg1 and subtitle in arg2, not in parameter order,
     * because that is where case 3 reads them.
     */
    public ActionContent(r1.e_2 icon, java.lang.String title, java.lang.String subtitle, l8.a_2 onClick, int i) {
        this.variant = 3;
        this.arg3 = icon;
        this.arg0 = title;
        this.arg2 = subtitle;
        this.arg1 = onClick;
        this.flags = i;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.variant) {
            case 0: {
                java.lang.String str = (java.lang.String) this.arg0;
                java.lang.String str2 = (java.lang.String) this.arg2;
                l8.a_2 onClick = (l8.a_2) this.arg1;
                e1.q_2 modifier = (e1.q_2) this.arg3;
                s0.o_2 composer = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                // OR-ing 1 forces the lowest bit on before s0.d_2.X, e.g. flags 0 becomes 1 and
                // flags 6 becomes 7.
                ui.SettingsItems.ClickableRow(str, str2, onClick, modifier, composer, s0.d_2.X(this.flags | 1));
                break;
            }
            case 1: {
                com.brivetia.ralsavo.model.CustomRule customRule = (com.brivetia.ralsavo.model.CustomRule) this.arg0;
                l8.a_2 onDismiss = (l8.a_2) this.arg1;
                l8.c_2 onSave = (l8.c_2) this.arg2;
                l8.a_2 onDelete = (l8.a_2) this.arg3;
                s0.o_2 composer2 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                // Here the constant 49 goes through s0.d_2.X in the changed position, and flags is
                // passed untouched in the trailing parameter.
                rules.AppRuleContent.EditRuleDialog(customRule, onDismiss, onSave, onDelete, composer2, s0.d_2.X(49), this.flags);
                break;
            }
            case 2: {
                java.lang.String title = (java.lang.String) this.arg0;
                config.ProfileSettingsStore store = (config.ProfileSettingsStore) this.arg2;
                i4.a0_2 controller = (i4.a0_2) this.arg1;
                app.ui.rules.AppFilterViewModel viewModel = (app.ui.rules.AppFilterViewModel) this.arg3;
                s0.o_2 composer3 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                screens.RuleScreens.RulesScreen(title, store, controller, viewModel, composer3, s0.d_2.X(this.flags | 1));
                break;
            }
            case 3: {
                r1.e_2 icon = (r1.e_2) this.arg3;
                java.lang.String title2 = (java.lang.String) this.arg0;
                java.lang.String subtitle = (java.lang.String) this.arg2;
                l8.a_2 onClick2 = (l8.a_2) this.arg1;
                s0.o_2 composer4 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                screens.RuleScreens.IconActionRow(icon, title2, subtitle, onClick2, composer4, s0.d_2.X(this.flags | 1));
                break;
            }
            default: {
                com.brivetia.ralsavo.model.RuleSet ruleSet = (com.brivetia.ralsavo.model.RuleSet) this.arg0;
                l8.a_2 onDismiss2 = (l8.a_2) this.arg1;
                l8.c_2 onSave2 = (l8.c_2) this.arg2;
                l8.a_2 onDelete2 = (l8.a_2) this.arg3;
                s0.o_2 composer5 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                screens.RuleScreens.EditRuleSetDialog(ruleSet, onDismiss2, onSave2, onDelete2, composer5, s0.d_2.X(49), this.flags);
                break;
            }
        }
        // Every branch returns the same shared x7.m_2.a instance, so the result does not reveal
        // which target ran.
        return x7.m_2.a;
    }

    /**
     * obj lands in arg2 and obj2 in arg1, matching how cases 0 and 2 read them back.
     */
    public ActionContent(java.lang.String str, java.lang.Object obj, java.lang.Object obj2, java.lang.Object obj3, int i, int i2) {
        this.variant = i2;
        this.arg0 = str;
        this.arg2 = obj;
        this.arg1 = obj2;
        this.arg3 = obj3;
        this.flags = i;
    }

    /**
     * Parameter i is accepted but never stored. i2 becomes flags, and i3 picks the variant for
     * case 1 or the default branch.
     */
    public ActionContent(java.lang.Object obj, l8.a_2 first, l8.c_2 second, l8.a_2 third, int i, int i2, int i3) {
        this.variant = i3;
        this.arg0 = obj;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.flags = i2;
    }
}
