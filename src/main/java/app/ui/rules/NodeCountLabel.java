/*
 * Renders a row giving how many nodes are selected, optionally followed by a dot and a label. f
 * takes a row scope, a composer and an unused Integer, builds an outer row, writes the count text
 * into it, and, when label is non-null, nests a second row holding the dot, a spacer and the label
 * text.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brivetia.ralsavo.R;

public final class NodeCountLabel implements l8.f_2 {
    public final int selectedCount;
    public final int totalCount;
    public final String label;

    /**
     * The constructor takes label first, unlike the field order; label may be null, which leaves
     * out the dot and label.
     */
    public NodeCountLabel(String label, int selectedCount, int totalCount) {
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.label = label;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        String nodesCountSuffix;
        r.s_2 rowScope = (r.s_2) obj;
        s0.o_2 composer2 = (s0.o_2) obj2;
        ((Integer) obj3).intValue();
        // getClass() only forces a null check on the row scope, whose value is not used any
        // further.
        rowScope.getClass();
        e1.q_2 modifier2 = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
        y.q0_2 rowPolicy = y.p0_2.a(y.j.g, e1.b_2.n, composer2, 54);
        int currentCompositeKeyHash = composer2.P;
        a1.f_2 currentCompositionLocalScope = composer2.m();
        e1.q_2 materializedModifier = e1.a_2.c(modifier2, composer2);
        d2.j.a.getClass();
        d2.n_2 nodeFactory = d2.i_2.b;
        composer2.Y();
        if (composer2.O) {
            composer2.l(nodeFactory);
        } else {
            composer2.g0();
        }
        s0.d_2.U(rowPolicy, d2.i_2.e, composer2);
        s0.d_2.U(currentCompositionLocalScope, d2.i_2.d, composer2);
        d2.h_2 setCompositeKeyHash = d2.i_2.f;
        // The key hash is written through setCompositeKeyHash only when O is set or the value from
        // L() differs from currentCompositeKeyHash, so an unchanged hash is not written again.
        if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(currentCompositeKeyHash))) {
            a5.a_2.l(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash);
        }
        s0.d_2.U(materializedModifier, d2.i_2.c, composer2);
        // When every node is selected only the total is shown, e.g. 5 of 5 gives "5 " plus the
        // suffix string; otherwise 3 of 5 gives "3 / 5 " plus the suffix.
        if (this.selectedCount == totalCount) {
            composer2.U(12837825);
            nodesCountSuffix = totalCount + " " + n9.l_2.J(R.string.nodes_count_suffix, composer2);
            composer2.p(false);
        } else {
            composer2.U(12708400);
            nodesCountSuffix = this.selectedCount + " / " + totalCount + " " + n9.l_2.J(R.string.nodes_count_suffix, composer2);
            composer2.p(false);
        }
        // The count text takes its color from o7.a_2.b and style k of the theme value read from
        // p0.m5_2.a.
        p0.g5_2.b(nodesCountSuffix, null, o7.a_2.b, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((p0.l5_2) composer2.k(p0.m5_2.a)).k, composer2, 384, 0, 65530);
        String str = this.label;
        if (str != null) {
            composer2.U(13144105);
            // The size 6 is shared by the dot and by the spacer after it, and the inner row gets a
            // leading offset of 8.
            float f = 6;
            e1.q_2 labelRowModifier = androidx.compose.foundation.layout.a_2.n(e1.n_2.a, 8, 0.0f, 0.0f, 0.0f, 14);
            y.q0_2 labelRowPolicy = y.p0_2.a(y.j.a, e1.b_2.n, composer2, 48);
            int currentCompositeKeyHash2 = composer2.P;
            a1.f_2 currentCompositionLocalScope2 = composer2.m();
            e1.q_2 materializedModifier2 = e1.a_2.c(labelRowModifier, composer2);
            composer2.Y();
            if (composer2.O) {
                composer2.l(nodeFactory);
            } else {
                composer2.g0();
            }
            s0.d_2.U(labelRowPolicy, d2.i_2.e, composer2);
            s0.d_2.U(currentCompositionLocalScope2, d2.i_2.d, composer2);
            if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(currentCompositeKeyHash2))) {
                a5.a_2.l(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash);
            }
            s0.d_2.U(materializedModifier2, d2.i_2.c, composer2);
            // Small rounded dot ahead of the label
            y.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.b_2.m(e1.n_2.a, f), ((p0.w0_2) composer2.k(p0.y0_2.a)).a, e0.e_2.a(3)), composer2, 0);
            y.c_2.a(androidx.compose.foundation.layout.b_2.q(e1.n_2.a, f), composer2);
            m2.i0_2 labelStyle = ((p0.l5_2) composer2.k(p0.m5_2.a)).l;
            // The label uses the same color value as the dot.
            long labelColor = ((p0.w0_2) composer2.k(p0.y0_2.a)).a;
            if (!(1.0F > 0.0)) {
                m1.n_2.j("invalid weight 1.0; must be greater than zero");
                return null;
            }
            // A LayoutWeightElement of 1.0 makes the label take the width left in the inner row
            // after the dot and spacer.
            p0.g5_2.b(str, new LayoutWeightElement(1.0f, false), labelColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer2, 0, 3120, 55288);
            composer2.p(true);
        } else {
            // Both branches call U with their own key before the shared p(false) below, so the
            // null case reaches that call the same way.
            composer2.U(-14847283);
        }
        composer2.p(false);
        composer2.p(true);
        return x7.m_2.a;
    }
}
