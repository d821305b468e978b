/*
 * Draws a single dot in this.color inside an outer box when invoked with a composer and an
 * Integer. The outer box uses b_2.m at 16 and alignment e1.b_2.h. The inner box uses b_2.m at 8,
 * with the color applied through the e0.e_2.a shape. Drawing is skipped under the same
 * low-bits-and-composer.C() check as the other panels.
 */
package app.ui2;

public final class SpacedColorBox implements l8.e_2 {
    /**
     * A long color value passed directly to the inner box's modifier; it is fixed for the life of
     * the instance.
     */
    public final long color;

    public SpacedColorBox(long j) {
        this.color = j;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        if ((((java.lang.Integer) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            e1.i_2 alignment = e1.b_2.h;
            e1.n_2 companion = e1.n_2.a;
            e1.q_2 modifierM = androidx.compose.foundation.layout.b_2.m(companion, 16);
            b2.f0_2 boxPolicy = y.n_2.e(alignment, false);
            int i = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 modifierC = e1.a_2.c(modifierM, composer);
            d2.j.a.getClass();
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            // composer.O chooses between creating the outer node from nodeFactory and calling
            // composer.g0(); the setters below run either way.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(boxPolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 compositeKeySetter = d2.i_2.f;
            // The key i read before the node began is written only when composer.O is set or the
            // stored value differs.
            if (composer.O || !m8.k_2.a(composer.L(), i)) {
                a5.a_2.l(i, composer, i, compositeKeySetter);
            }
            s0.d_2.U(modifierC, d2.i_2.c, composer);
            e1.q_2 dotModifier = androidx.compose.foundation.layout.b_2.m(companion, 8);
            e0.d_2 shape = e0.e_2.a;
            // The inner box gets only the sized, colored modifier and 0 as its flag argument; it
            // has no content of its own.
            y.n_2.a(androidx.compose.foundation.a_2.b(dotModifier, this.color, shape), composer, 0);
            composer.p(true);
        }
        return x7.m_2.a;
    }
}
