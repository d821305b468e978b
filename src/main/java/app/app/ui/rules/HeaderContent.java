/*
 * Passes one of two header setups, picked by kind, to p0.u_2.b. Each setup has a fixed title, a
 * navigation slot built around navController and an actions slot built around toggleState. Kind 0
 * uses AppRuleContent.headerTitle with ComposableContent kind 4 and ScreenContentLambda3 kind 3.
 * Every other kind uses alternateHeaderTitle with kinds 9 and 4. Both branches return x7.m_2.a
 * whichever path they take.
 */
package app.ui.rules;

public final class HeaderContent implements l8.e_2 {
    public final int kind;
    public final i4.a0_2 navController;
    public final s0.s0_2 toggleState;

    /**
     * The constructor takes its parameters in a different order from the fields: navController,
     * toggleState, then kind.
     */
    public HeaderContent(i4.a0_2 navController, s0.s0_2 toggleState, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.toggleState = toggleState;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        int kind = this.kind;
        x7.m_2 unit = x7.m_2.a;
        s0.s0_2 toggleState = this.toggleState;
        i4.a0_2 navController = this.navController;
        switch (kind) {
            case 0:
                {
                    s0.o_2 composer = (s0.o_2) composerArg;
                    // The header is skipped when the low two bits of changedArg equal 2 and
                    // composer.C() is true. For example, changedArg 6 gives 6 & 3 = 2, while 1
                    // gives 1.
                    if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        a1.c_2 title = AppRuleContent.headerTitle;
                        a1.c_2 navigationIcon = a1.h_2.b(-1335417553, new app.ui2.ComposableContent(navController, 4, (byte) 0), composer);
                        a1.c_2 actions = a1.h_2.b(-1022111464, new app.ui2.ScreenContentLambda3(toggleState, 3), composer);
                        p0.u_2.b(title, null, navigationIcon, actions, 0.0F, null,
                                p0.k5_2.a(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462, 178);
                    }
                    return unit;
                }
            default:
                {
                    s0.o_2 composer = (s0.o_2) composerArg;
                    // This is the same bit test as kind 0, with the operands written the other way
                    // round.
                    if ((3 & ((Integer) changedArg).intValue()) == 2 && composer.C()) {
                        composer.P();
                    } else {
                        a1.c_2 title = AppRuleContent.alternateHeaderTitle;
                        a1.c_2 navigationIcon = a1.h_2.b(589899646, new app.ui2.ComposableContent(navController, 9, (byte) 0), composer);
                        a1.c_2 actions = a1.h_2.b(-270050123, new app.ui2.ScreenContentLambda3(toggleState, 4), composer);
                        p0.u_2.b(title, null, navigationIcon, actions, 0.0F, null,
                                p0.k5_2.a(((p0.w0_2) composer.k(p0.y0_2.a)).n, composer), composer, 3462, 178);
                    }
                    return unit;
                }
        }
    }
}
