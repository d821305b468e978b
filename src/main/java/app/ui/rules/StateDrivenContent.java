/*
 * Acts as a two-argument content callback whose branch is fixed by mode: mode 0 animates content
 * in and out from the Boolean in isVisible, and any other mode draws a button whose click action
 * holds both state objects.
 */
package app.ui.rules;

import app.ui2.ScreenContentLambda3;

public final class StateDrivenContent implements l8.e_2 {
    public final int mode;
    public final s0.s0_2 isVisible;

    public final s0.s0_2 itemState;

    public StateDrivenContent(s0.s0_2 mutableState, s0.s0_2 mutableState2, int i) {
        this.mode = i;
        this.isVisible = mutableState;
        this.itemState = mutableState2;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                s0.o_2 composer = (s0.o_2) obj;
                // When the low two bits of the flags equal 2 and C() returns true, the body is
                // skipped and only P() runs; the default branch repeats this test.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    Boolean bool = (Boolean) isVisible.getValue();
                    // Enter and exit both use a duration of 300, and itemState is handed to the
                    // content with tag 7.
                    androidx.compose.animation.a_2.c(bool, null, r.a0_2.d(s.e_2.m(300, 0, null, 6), 2), r.a0_2.e(s.e_2.m(300, 0, null, 6), 2), null, a1.h_2.b(245462355, new ScreenContentLambda3(itemState, 7), composer), composer, 200064, 18);
                }
                return x7.m_2.a;
            default:
                s0.o_2 composer2 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    Object remembered = composer2.L();
                    // A StatePairAction is built only when L() returns the s0.l_2.a marker and is
                    // then stored with d0, so later passes get the same instance back.
                    if (remembered == s0.l_2.a) {
                        remembered = new StatePairAction(this.isVisible, this.itemState, 7);
                        composer2.d0(remembered);
                    }
                    l8.a_2 onClick = (l8.a_2) remembered;
                    p0.w3_2.i(onClick, null, false, null, null, null, LinkedBankingCheckingScreenKt.buttonContent, composer2, 805306374, 510);
                }
                return x7.m_2.a;
        }
    }
}
