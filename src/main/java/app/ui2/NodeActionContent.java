/*
 * Draws one of four small pieces of content chosen by the id given at construction, with the
 * stored boolean switching the text, icon or colour used. In case 0 it picks a refresh icon
 * colour, in case 1 an enable/disable label inside a full-width box, in case 2 a create/detail
 * title, and in case 3 an icon in theme or error colour. Every case first checks the low two bits
 * of the second argument together with composer.C(). When the bits equal 2 and C() is true, only
 * composer.P() runs and nothing else is drawn.
 */
package app.ui2;

import app.dispatch.ComposeNodeLinker;
import app.theme.ErrorColor;
import com.brivetia.ralsavo.R;

import p0.g5_2;

public final class NodeActionContent implements l8.e_2 {
    public final int $r8$classId;
    public final boolean arg0;

    public NodeActionContent(int i, boolean z) {
        this.$r8$classId = i;
        this.arg0 = z;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.$r8$classId;
        boolean z = this.arg0;
        switch (i) {
            case 0:
                s0.o_2 composer = (s0.o_2) obj;
                // Example: a value of 6 has low bits 2, so the outcome depends on composer.C(); a
                // value of 3 has low bits 3, so drawing always happens.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    long b;
                    // Each colour branch passes its own key to composer.U and then calls
                    // composer.p(false), so the two choices never share a key. When arg0 is true,
                    // theme field s goes through l1.u_2.b with 0.5f; otherwise it is used as is.
                    if (z) {
                        composer.U(2038184094);
                        b = l1.u_2.b(0.5f, ((p0.w0_2) composer.k(p0.y0_2.a)).s);
                        composer.p(false);
                    } else {
                        composer.U(2038297585);
                        b = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
                        composer.p(false);
                    }
                    // Size 20 is applied through b_2.m, and the common_refresh string is passed as
                    // the second argument.
                    p0.z1_2.b(n0.c_2.t(), n9.l_2.J(R.string.common_refresh, composer), androidx.compose.foundation.layout.b_2.m(e1.n_2.a, 20), b, composer, 384, 0);
                }
                return x7.m_2.a;
            case 1:
                s0.o_2 composer2 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    e1.q_2 e = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f);
                    b2.f0_2 e2 = y.n_2.e(e1.b_2.h, false);
                    // The composer's P field is captured before the node setup, so the key hash
                    // check further down compares against the value from this point.
                    int i2 = composer2.P;
                    a1.f_2 m = composer2.m();
                    e1.q_2 c = e1.a_2.c(e, composer2);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeApplier = d2.i_2.b;
                    composer2.Y();
                    // Exactly one of l and g0 runs, depending on the composer's O flag, and then
                    // the U calls attach the measure policy, local map and modifier.
                    if (composer2.O) {
                        composer2.l(composeNodeApplier);
                    } else {
                        composer2.g0();
                    }
                    s0.d_2.U(e2, d2.i_2.e, composer2);
                    s0.d_2.U(m, d2.i_2.d, composer2);
                    d2.h_2 composeNodeSetter = d2.i_2.f;
                    // The key hash is written when O is set, or when the slot value read by L()
                    // differs from the captured P.
                    if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(i2))) {
                        ComposeNodeLinker.setCompositeKeyHash(i2, composer2, i2, composeNodeSetter);
                    }
                    s0.d_2.U(c, d2.i_2.c, composer2);
                    // Disable text when arg0 is true, enable text otherwise, each under its own
                    // group key, coloured with theme field s.
                    g5_2.b(ComposeNodeLinker.stringResourceInGroup(composer2, z ? -1622012433 : -1622010994, z ? R.string.common_disable : R.string.common_enable, composer2, false), null, ((p0.w0_2) composer2.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                    // Called with true, unlike the p(false) calls that follow each keyed U, and
                    // only after the text so the text sits inside the box set up above.
                    composer2.p(true);
                }
                return x7.m_2.a;
            case 2:
                s0.o_2 composer3 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.P();
                } else {
                    // Shows the create title when arg0 is true and the detail title otherwise,
                    // coloured with theme field o.
                    g5_2.b(ComposeNodeLinker.stringResourceInKeyedGroup(composer3, z ? -650441778 : -650439474, z ? R.string.node_create_title : R.string.node_detail_title, composer3, false), null, ((p0.w0_2) composer3.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131066);
                }
                return x7.m_2.a;
            default:
                s0.o_2 composer4 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer4.C()) {
                    composer4.P();
                } else {
                    // When arg0 is true, v1.c_2.v() is paired with theme colour a; when false,
                    // n0.b_2.y() is paired with ErrorColor.value.
                    r1.e_2 icon = z ? v1.c_2.v() : n0.b_2.y();
                    long color;
                    if (z) {
                        composer4.U(-607744195);
                        color = ((p0.w0_2) composer4.k(p0.y0_2.a)).a;
                        composer4.p(false);
                    } else {
                        composer4.U(-607743776);
                        // In this branch p(false) comes before the colour is read, because
                        // ErrorColor.value is read without the composer.
                        composer4.p(false);
                        color = ErrorColor.value;
                    }
                    // Drawn at size 24 with no text passed as the second argument.
                    p0.z1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(e1.n_2.a, 24), color, composer4, 432, 0);
                }
                return x7.m_2.a;
        }
    }
}
