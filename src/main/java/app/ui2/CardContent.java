/*
 * Draws one button whose click handler is an AutoRefreshTask built from the three states and
 * onClick. The enabled flag goes straight to w3_2.i, and the label comes from
 * SettingsItems.actionButtonContent.
 */
package app.ui2;

import p0.w3_2;

public final class CardContent implements l8.e_2 {
    public final s0.s0_2 stateA;
    public final s0.s0_2 stateB;
    public final s0.s0_2 stateC;
    public final l8.c_2 onClick;
    public final boolean enabled;

    public CardContent(s0.s0_2 stateA, s0.s0_2 stateB, s0.s0_2 stateC, l8.c_2 onClick, boolean enabled) {
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object j(Object composerObj, Object changed) {
        s0.o_2 composer = (s0.o_2) composerObj;
        // The body runs unless the low two bits of changed equal 2 and composer.C() returns true.
        // For example, changed 2 with C() true goes to composer.P(), while changed 3 always builds
        // the button.
        if ((3 & (((Integer) changed).intValue())) != 2 || !composer.C()) {
            boolean changedA = composer.f(this.stateA);
            boolean changedB = composer.f(this.stateB) | changedA;
            boolean changedC = composer.f(this.stateC) | changedB;
            l8.c_2 callback = this.onClick;
            boolean invalid = changedC | composer.f(callback);
            Object cached = composer.L();
            // A new task is created and stored with composer.d0 only when an f check reported true
            // or L() returned the sentinel s0.l_2.a; otherwise the earlier object is reused.
            if (invalid || cached == s0.l_2.a) {
                AutoRefreshTask autoRefreshTask = new AutoRefreshTask(callback, this.stateA, this.stateB, this.stateC, 1);
                composer.d0(autoRefreshTask);
                cached = autoRefreshTask;
            }
            w3_2.i((l8.a_2) cached, null, this.enabled, null, null, null, SettingsItems.actionButtonContent, composer, 805306368, 506);
        } else {
            composer.P();
        }
        return x7.m_2.a;
    }
}
