/*
 * Draws one of three small pieces of the nodes screen, chosen by the variant number given at
 * construction. All three read the same state holder, but its value is a different type in each
 * variant. Variant 0 shows a filter icon whose tint depends on whether a filter mode is set.
 * Variant 1 switches on a Boolean between a progress drawing and a latency-test icon. Any other
 * variant lays out a row with a settings text and an icon in ErrorColor.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.FilterMode;

public final class NodesScreenContent2 implements l8.e_2 {
    public final int id;
    /**
     * The value type must match id: a NodeFilter for 0, a Boolean for 1 and an AppSettings
     * otherwise, or the casts in j throw.
     */
    public final s0.z1_2 state;

    public NodesScreenContent2(s0.z1_2 mutableState, int variant) {
        this.id = variant;
        this.state = mutableState;
    }

    // id selects the content: 0 = filter icon, 1 = latency test icon or progress, otherwise a text row with an icon
    @Override
    public final Object j(Object composerArg, Object changedArg) {
        s0.o_2 composer = (s0.o_2) composerArg;
        switch (this.id) {
            case 0:
                // When the low two bits of the changed value equal 2 and composer.C() is true, the
                // branch calls composer.P() and draws nothing.
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    boolean hasFilter = ((com.brivetia.ralsavo.model.NodeFilter) this.state.getValue()).c() != FilterMode.NONE;
                    // Build the "Rounded.FilterAlt" icon once and cache it
                    r1.e_2 imageVector = n9.d_2.p;
                    // The built vector is kept in the static field n9.d_2.p, so only the first
                    // call that finds it null runs the path commands below. Later calls and other
                    // instances reuse the same object.
                    if (imageVector == null) {
                        r1.d_2 imageVectorBuilder = new r1.d_2("Rounded.FilterAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = r1.g0_2.a;
                        l1.t0_2 colorStateHolder = new l1.t0_2(l1.u_2.b);
                        f9.n_2 pathBuilder_ = a5.a_2.c(4.25f, 5.61f);
                        pathBuilder_.e(6.57f, 8.59f, 10f, 13f, 10f, 13f);
                        pathBuilder_.s(5f);
                        pathBuilder_.f(0.0f, 1.1f, 0.9f, 2f, 2f, 2f);
                        pathBuilder_.h(0.0f);
                        pathBuilder_.f(1.1f, 0.0f, 2f, -0.9f, 2f, -2f);
                        pathBuilder_.s(-5f);
                        pathBuilder_.f(0.0f, 0.0f, 3.43f, -4.41f, 5.75f, -7.39f);
                        pathBuilder_.e(20.26f, 4.95f, 19.79f, 4f, 18.95f, 4f);
                        pathBuilder_.g(5.04f);
                        pathBuilder_.e(4.21f, 4f, 3.74f, 4.95f, 4.25f, 5.61f);
                        pathBuilder_.d();
                        r1.d_2.a(imageVectorBuilder, pathBuilder_.d, colorStateHolder);
                        imageVector = imageVectorBuilder.b();
                        n9.d_2.p = imageVector;
                    }
                    String title = n9.l_2.J(R.string.nodes_filter, composer);
                    long tint;
                    // An active filter takes color field a from the theme colors, and no filter
                    // takes field o. Each branch passes its own key to composer.U, and both are
                    // followed by the same composer.p(false).
                    if (hasFilter) {
                        composer.U(-2068091980);
                        tint = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                    } else {
                        composer.U(-2068090727);
                        tint = ((p0.w0_2) composer.k(p0.y0_2.a)).o;
                    }
                    composer.p(false);
                    p0.z1_2.b(imageVector, title, null, tint, composer, 0, 4);
                }
                return x7.m_2.a;
            case 1:
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else if (((Boolean) this.state.getValue()).booleanValue()) {
                    composer.U(-1469489235);
                    p0.r3_2.b(androidx.compose.foundation.layout.b_2.m(e1.n_2.a, 20), ((p0.w0_2) composer.k(p0.y0_2.a)).b, 2, 0L, 0, composer, 390, 24);
                    composer.p(false);
                } else {
                    composer.U(-1469115716);
                    p0.z1_2.b(n9.l_2.p(), n9.l_2.J(R.string.nodes_test_latency, composer), null, 0L, composer, 0, 12);
                    composer.p(false);
                }
                return x7.m_2.a;
            default:
                if ((((Integer) changedArg).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    e1.h_2 alignment = e1.b_2.n;
                    y.q0_2 measurePolicy = y.p0_2.a(y.j.a, alignment, composer, 48);
                    // The key is read before the node is set up, because the comparison below
                    // checks it against composer.L().
                    int compoundKeyHash = composer.P;
                    a1.f_2 composeOwner_ = composer.m();
                    e1.q_2 materialize = e1.a_2.c(e1.n_2.a, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeApplier_ = d2.i_2.b;
                    // Opens the row node, and composer.p(true) at the end of this branch closes
                    // it. When composer.O is set, the applier is passed to composer.l. Otherwise
                    // composer.g0() is called.
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeApplier_);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(measurePolicy, d2.i_2.e, composer);
                    s0.d_2.U(composeOwner_, d2.i_2.d, composer);
                    d2.h_2 composeNodeSetter_ = d2.i_2.f;
                    // The key hash is written through composeNodeSetter_ only when composer.O is
                    // set or when composer.L() no longer equals the hash read earlier.
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(compoundKeyHash))) {
                        a5.a_2.l(compoundKeyHash, composer, compoundKeyHash, composeNodeSetter_);
                    }
                    s0.d_2.U(materialize, d2.i_2.c, composer);
                    // The row shows the text from the settings' H(), then y.c_2.a with a 6
                    // modifier, then the icon from n9.l_2.q() tinted with ErrorColor and with no
                    // label.
                    String text = ((com.brivetia.ralsavo.model.AppSettings) this.state.getValue()).H();
                    m2.i0_2 textStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).l;
                    long textColor = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
                    p0.g5_2.b(text, androidx.compose.foundation.layout.b_2.r(140), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 48, 3120, 55288);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.q(e1.n_2.a, 6), composer);
                    p0.z1_2.b(n9.l_2.q(), null, null, app.theme.ErrorColor.value, composer, 3120, 4);
                    composer.p(true);
                }
                return x7.m_2.a;
        }
    }
}
