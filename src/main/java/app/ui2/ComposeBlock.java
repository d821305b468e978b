/*
 * Packs one of three composable bodies into a single two-argument function object, and the
 * constructor used fixes which one is kept in mode. Each constructor lays its arguments into the
 * shared first-to-fourth, enabled and content fields in its own way. j casts them back by mode, so
 * a field's type depends on which constructor ran. Mode 0 remembers a SubmitAction for w3_2.i,
 * mode 1 forwards to SettingsItems.SettingsTextItem, and every other mode remembers a StateAction
 * and builds a MenuContent lambda for p0.m_2.a.
 */
package app.ui2;

import p0.w3_2;

public final class ComposeBlock implements l8.e_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final x7.b_2 content;

    public ComposeBlock(s0.s0_2 mutableState, s0.s0_2 mutableState2, s0.s0_2 mutableState3, l8.e_2 suspendFunction2, s0.s0_2 mutableState4, boolean enabled) {
        this.mode = 0;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.enabled = enabled;
        this.content = suspendFunction2;
    }

    public ComposeBlock(e1.q_2 modifier, String str, String str2, String str3, boolean enabled, l8.a_2 actionCallback, int changed) {
        this.mode = 1;
        this.first = modifier;
        this.second = str;
        this.third = str2;
        this.fourth = str3;
        this.enabled = enabled;
        this.content = actionCallback;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                s0.s0_2 mutableState = (s0.s0_2) this.first;
                s0.s0_2 mutableState2 = (s0.s0_2) this.second;
                s0.s0_2 mutableState3 = (s0.s0_2) this.third;
                l8.e_2 suspendFunction2 = (l8.e_2) this.content;
                s0.s0_2 mutableState4 = (s0.s0_2) this.fourth;
                s0.o_2 composer = (s0.o_2) obj;
                // Drawing is replaced by composer.P() only when obj2's low two bits equal 2 and
                // composer.C() is true. A flag of 2 can skip, while flags of 0, 1 or 3 always
                // draw.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.C()) {
                    // Non-short-circuit | runs all five composer.f calls, in this order, on every
                    // pass; || would stop at the first true.
                    boolean changed = composer.f(mutableState) | composer.f(mutableState2) | composer.f(mutableState3) | composer.f(suspendFunction2) | composer.f(mutableState4);
                    Object remembered = composer.L();
                    // A SubmitAction is built and stored with d0 when any captured value changed
                    // or the slot still holds the s0.l_2.a marker; otherwise the one from an
                    // earlier pass is reused.
                    if (changed || remembered == s0.l_2.a) {
                        remembered = new SubmitAction(suspendFunction2, mutableState, mutableState2, mutableState3, mutableState4);
                        composer.d0(remembered);
                    }
                    l8.a_2 actionCallback = (l8.a_2) remembered;
                    a1.c_2 composableLambda = SettingsItems.buttonContent;
                    w3_2.i(actionCallback, null, this.enabled, null, null, null, composableLambda, composer, 805306368, 506);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 1:
                e1.q_2 modifier = (e1.q_2) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                String str3 = (String) this.fourth;
                l8.a_2 actionCallback2 = (l8.a_2) this.content;
                s0.o_2 composer2 = (s0.o_2) obj;
                ((Integer) obj2).getClass();
                SettingsItems.SettingsTextItem(modifier, str, str2, str3, this.enabled, actionCallback2, composer2, s0.d_2.X(1));
                break;
            default:
                s0.s0_2 mutableState5 = (s0.s0_2) this.first;
                l8.a_2 actionCallback3 = (l8.a_2) this.second;
                l8.a_2 actionCallback4 = (l8.a_2) this.third;
                l8.a_2 actionCallback5 = (l8.a_2) this.fourth;
                l8.a_2 actionCallback6 = (l8.a_2) this.content;
                s0.o_2 composer3 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer3.C()) {
                    boolean booleanValue = ((Boolean) mutableState5.getValue()).booleanValue();
                    Object remembered2 = composer3.L();
                    // There is no change check here: the StateAction is built only while the slot
                    // holds s0.l_2.a, so later passes keep the first one even if first now holds
                    // another state.
                    if (remembered2 == s0.l_2.a) {
                        remembered2 = new StateAction(mutableState5, 16);
                        composer3.d0(remembered2);
                    }
                    l8.a_2 actionCallback7 = (l8.a_2) remembered2;
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    long background = ((p0.w0_2) composer3.k(colorSchemeLocal)).r_3;
                    ia.c_2 shape = l1.m0.a;
                    // Modifier steps apply in order: a background from scheme field r_3 with shape
                    // l1.m0.a, then n0.d_2.d with 1, field A and e0.e_2.a(12), then b_2.q with
                    // 100.
                    p0.m_2.a(booleanValue, actionCallback7, androidx.compose.foundation.layout.b_2.q(n0.d_2.d(androidx.compose.foundation.a_2.b(e1.n_2.a, background, shape), 1, ((p0.w0_2) composer3.k(colorSchemeLocal)).A, e0.e_2.a(12)), 100), 0L, null, null, null, 0L, 0.0f, 0.0f, a1.h_2.b(1521857723, new MenuContent(actionCallback3, actionCallback4, actionCallback5, actionCallback6, mutableState5, this.enabled), composer3), composer3, 48);
                    break;
                } else {
                    composer3.P();
                    break;
                }
        }
        return x7.m_2.a;
    }

    /**
     * Unlike mode 0, the state goes into first and the four callbacks into second, third, fourth
     * and content.
     */
    public ComposeBlock(l8.a_2 actionCallback, l8.a_2 actionCallback2, l8.a_2 actionCallback3, l8.a_2 actionCallback4, s0.s0_2 mutableState, boolean enabled) {
        this.mode = 2;
        this.first = mutableState;
        this.second = actionCallback;
        this.third = actionCallback2;
        this.fourth = actionCallback3;
        this.content = actionCallback4;
        this.enabled = enabled;
    }
}
