/*
 * Renders a label whose colour and font weight depend on whether the shared selected index equals
 * this instance's target index. The selected case and the other case each read a different colour
 * field and font weight, so tabs built with different target indices can share one state.
 */
package app.ui.rules;

import app.function.SuspendFunction2;

public final class StatusTextContent implements SuspendFunction2 {
    public final String label;
    public final int targetIndex;
    public final s0.s0_2 selectedIndexState;

    public StatusTextContent(String str, int i, s0.s0_2 mutableState) {
        this.label = str;
        this.targetIndex = i;
        this.selectedIndexState = mutableState;
    }

    @Override // app.function.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        r2.k_2 fontWeight;
        s0.o_2 composer = (s0.o_2) obj;
        // The low two bits of the second argument equal to 2, together with composer.C() returning
        // true, lead only to composer.P() and no text is rendered.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            int unboxInt = AppRulesKt.unboxInt(this.selectedIndexState);
            int i = this.targetIndex;
            long color;
            // For example, with targetIndex 2 and a selected index of 2, field a and weight
            // r2.k_2.i are used. With a selected index of 0, field s and weight r2.k_2.f are used.
            if (unboxInt == i) {
                // Each branch opens its own U key, and a single p(false) after the if closes
                // whichever one was opened.
                composer.U(981783129);
                color = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
            } else {
                composer.U(981784386);
                color = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
            }
            composer.p(false);
            if (((Number) this.selectedIndexState.getValue()).intValue() == i) {
                fontWeight = r2.k_2.i;
            } else {
                fontWeight = r2.k_2.f;
            }
            p0.g5_2.b(this.label, null, color, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131034);
        }
        return x7.m_2.a;
    }
}
