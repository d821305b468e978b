/*
 * Draws a selection panel: a bold title, a list of string options with one marked as chosen, and a
 * confirm button and a cancel button. The chosen row is the one whose index equals the integer
 * held in the arg2 state. Clicking a row gives that state an IndexSelectAction for the row's
 * index. The confirm callback receives the enabled flag, the onConfirm function and the same
 * state, so row selection and confirmation share that one holder. Nodes are opened and closed in
 * strict nesting, so each composer.p call must stay matched to the setup it ends.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.dispatch.ComposeNodeLinker;

import java.util.Iterator;
import java.util.List;

import p0.g5_2;
import p0.l5_2;
import p0.m5_2;
import p0.w3_2;

public final class NodeListContent2 implements l8.e_2 {
    public final String arg0;
    /**
     * Must hold Strings, because each element is cast to String when its row is drawn.
     */
    public final List arg1;
    public final s0.s0_2 arg2;
    public final l8.c_2 arg3;
    /**
     * When null, the list takes a layout weight instead of a fixed height.
     */
    public final y2.e_2 arg4;
    public final boolean arg5;
    public final l8.a_2 arg6;

    public NodeListContent2(String str, y2.e_2 listHeight, boolean z, l8.c_2 composeFunction1, s0.s0_2 mutableState, l8.a_2 actionCallback, List list) {
        this.arg0 = str;
        this.arg4 = listHeight;
        this.arg5 = z;
        this.arg3 = composeFunction1;
        this.arg2 = mutableState;
        this.arg6 = actionCallback;
        this.arg1 = list;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        // Draws unless the low two bits equal 2 and composer.C() is true; in that case only
        // composer.P() runs.
        if ((((Integer) obj2).intValue() & 3) != 2 || !composer.C()) {
            e1.n_2 modifier = e1.n_2.a;
            e1.q_2 e = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f);
            s0.a2 compositionLocal = p0.y0_2.a;
            // The outer column gets theme field p as its background with a corner value of 28,
            // then padding of 24.
            e1.q_2 background = androidx.compose.foundation.a_2.b(e, ((p0.w0_2) composer.k(compositionLocal)).p, e0.e_2.a(28));
            float padding = 24;
            e1.q_2 padded = androidx.compose.foundation.layout.a_2.j(background, padding);
            y.d_2 arrangement = y.j.c;
            e1.g_2 alignment = e1.b_2.p;
            y.s_2 a = y.q_2.a(arrangement, alignment, composer, 0);
            int i = composer.P;
            a1.f_2 m = composer.m();
            e1.q_2 c = e1.a_2.c(padded, composer);
            d2.j.a.getClass();
            d2.n_2 composeNodeApplier = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(composeNodeApplier);
            } else {
                composer.g0();
            }
            d2.h_2 setMeasurePolicy = d2.i_2.e;
            s0.d_2.U(a, setMeasurePolicy, composer);
            d2.h_2 setLocalMap = d2.i_2.d;
            s0.d_2.U(m, setLocalMap, composer);
            d2.h_2 composeNodeSetter = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(i))) {
                ComposeNodeLinker.setCompositeKeyHash(i, composer, i, composeNodeSetter);
            }
            d2.h_2 setModifier = d2.i_2.c;
            s0.d_2.U(c, setModifier, composer);
            m2.i0_2 titleStyle = ((l5_2) composer.k(m5_2.a)).g;
            r2.k_2 fontWeight = r2.k_2.i;
            long titleColor = ((p0.w0_2) composer.k(compositionLocal)).q;
            // The title uses theme colour q, font weight r2.k_2.i and text style g.
            g5_2.b(this.arg0, null, titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
            float spacing = 16;
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, spacing), composer);
            y2.e_2 listHeight = this.arg4;
            // Fixed height when given, otherwise the list takes the remaining space.
            e1.q_2 listModifier;
            // Example: a listHeight whose d is 200 gives a fixed height of 200. A null listHeight
            // gives LayoutWeightElement(1.0f, false), which shares the column's leftover height
            // with weight 1.
            if (listHeight != null) {
                listModifier = androidx.compose.foundation.layout.b_2.g(modifier, listHeight.d);
            } else {
                if (!(1.0f > 0.0)) {
                    m1.n_2.j("invalid weight 1.0; must be greater than zero");
                    return null;
                }
                listModifier = new LayoutWeightElement(1.0f, false);
            }
            // The list modifier is wrapped by n0.c_2.S, using a value that n0.c_2.L obtains from
            // the composer.
            e1.q_2 scrollable = n0.c_2.S(listModifier, n0.c_2.L(composer));
            y.s_2 q = y.q_2.a(arrangement, alignment, composer, 0);
            int i2 = composer.P;
            a1.f_2 m2 = composer.m();
            e1.q_2 c2 = e1.a_2.c(scrollable, composer);
            composer.Y();
            if (composer.O) {
                composer.l(composeNodeApplier);
            } else {
                composer.g0();
            }
            s0.d_2.U(q, setMeasurePolicy, composer);
            s0.d_2.U(m2, setLocalMap, composer);
            if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(i2))) {
                ComposeNodeLinker.setCompositeKeyHash(i2, composer, i2, composeNodeSetter);
            }
            s0.d_2.U(c2, setModifier, composer);
            // This keyed group stays open for the whole loop and is closed by the first p(false)
            // after it.
            composer.U(1630290449);
            Iterator it = this.arg1.iterator();
            int i3 = 0;
            s0.s0_2 selectedIndex;
            s0.n0_2 empty;
            // One selectable row per option.
            while (true) {
                boolean hasNext = it.hasNext();
                // Both are read again on every pass, so they still hold their values after the
                // loop breaks for use by the confirm button.
                selectedIndex = this.arg2;
                empty = s0.l_2.a;
                if (!hasNext) {
                    break;
                }
                Object next = it.next();
                int i4 = i3 + 1;
                if (i3 < 0) {
                    n0.c_2.P();
                    throw null;
                }
                String str = (String) next;
                // Example: options ["A","B","C"] with state value 1 mark only "B" as chosen, and
                // i4 moves the index on to 2.
                boolean z = i3 == ((Number) selectedIndex.getValue()).intValue();
                e1.q_2 rowWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f);
                float rowPadding = 12;
                e1.q_2 clipped = b5.t_2.o(rowWidth, e0.e_2.a(rowPadding));
                long rowColor;
                if (z) {
                    composer.U(-811653410);
                    rowColor = l1.u_2.b(0.1f, ((p0.w0_2) composer.k(p0.y0_2.a)).a);
                    composer.p(false);
                } else {
                    composer.U(-811652457);
                    composer.p(false);
                    // Rows that are not chosen get l1.u_2.f; the chosen row gets theme colour a
                    // passed through l1.u_2.b with 0.1f.
                    rowColor = l1.u_2.f;
                }
                e1.q_2 rowBackground = androidx.compose.foundation.a_2.b(clipped, rowColor, l1.m0.a);
                // The click lambda is rebuilt only when the state or the index reports a change,
                // or when the slot still holds the empty marker s0.l_2.a; otherwise the cached one
                // from L() is reused.
                boolean changed = composer.f(selectedIndex) | composer.d(i3);
                Object onClick = composer.L();
                if (changed || onClick == empty) {
                    onClick = new IndexSelectAction(i3, selectedIndex, 0);
                    composer.d0(onClick);
                }
                // Padding of 8 and 12 is applied outside the click handling, so the whole padded
                // row responds to clicks.
                e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(rowBackground, false, null, (l8.a_2) onClick, 7), 8, rowPadding);
                e1.h_2 verticalAlignment = e1.b_2.n;
                y.q0_2 k = y.p0_2.a(y.j.a, verticalAlignment, composer, 48);
                int i5 = composer.P;
                a1.f_2 m3 = composer.m();
                e1.q_2 c3 = e1.a_2.c(rowModifier, composer);
                d2.j.a.getClass();
                d2.n_2 rowApplier = d2.i_2.b;
                composer.Y();
                if (composer.O) {
                    composer.l(rowApplier);
                } else {
                    composer.g0();
                }
                s0.d_2.U(k, d2.i_2.e, composer);
                s0.d_2.U(m3, d2.i_2.d, composer);
                d2.h_2 rowSetter = d2.i_2.f;
                if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(i5))) {
                    ComposeNodeLinker.setCompositeKeyHash(i5, composer, i5, rowSetter);
                }
                s0.d_2.U(c3, d2.i_2.c, composer);
                // The chosen row shows n0.a_2.q() in colour a, and the others show n0.b_2.x() in
                // colour s.
                r1.e_2 icon = z ? n0.a_2.q() : n0.b_2.x();
                long iconColor;
                if (z) {
                    composer.U(1089124823);
                    iconColor = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                } else {
                    composer.U(1089126080);
                    iconColor = ((p0.w0_2) composer.k(p0.y0_2.a)).s;
                }
                composer.p(false);
                // The icon is sized with the outer padding value of 24, followed by a spacer of
                // width 16.
                p0.z1_2.b(icon, null, androidx.compose.foundation.layout.b_2.m(modifier, padding), iconColor, composer, 432, 0);
                y.c_2.a(androidx.compose.foundation.layout.b_2.q(modifier, spacing), composer);
                m2.i0_2 itemStyle = ((l5_2) composer.k(m5_2.a)).j;
                long textColor;
                if (z) {
                    composer.U(1089138615);
                    textColor = ((p0.w0_2) composer.k(p0.y0_2.a)).a;
                } else {
                    composer.U(1089139865);
                    textColor = ((p0.w0_2) composer.k(p0.y0_2.a)).q;
                }
                composer.p(false);
                g5_2.b(str, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, itemStyle, composer, 0, 0, 65530);
                // Closes this row's node before the next row starts; the loop needs that order.
                composer.p(true);
                i3 = i4;
            }
            composer.p(false);
            // The first call closes the loop's keyed group and the second closes the list column.
            composer.p(true);
            y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifier, padding), composer);
            e1.q_2 buttonWidth = androidx.compose.foundation.layout.b_2.e(modifier, 1.0f);
            float buttonHeight = 50;
            e1.q_2 g = androidx.compose.foundation.layout.b_2.g(buttonWidth, buttonHeight);
            y.l0 paddingValues = p0.w.a;
            s0.a2 colorLocal = p0.y0_2.a;
            p0.v_2 a2 = p0.w.a(((p0.w0_2) composer.k(colorLocal)).a, ((p0.w0_2) composer.k(colorLocal)).b, composer);
            e0.d_2 a3 = e0.e_2.a(25);
            // Controls both the confirm button's enabled state and the click lambda built for it.
            boolean enabled = this.arg5;
            boolean g2 = composer.g(enabled);
            l8.c_2 onConfirm = this.arg3;
            // The confirm lambda is rebuilt when enabled, onConfirm or the selection state
            // changes.
            boolean changed2 = g2 | composer.f(onConfirm) | composer.f(selectedIndex);
            Object L = composer.L();
            if (changed2 || L == empty) {
                L = new SettingsItems2(enabled, onConfirm, selectedIndex, 0);
                composer.d0(L);
            }
            w3_2.b((l8.a_2) L, g, enabled, a3, a2, null, null, null, SettingsItems.confirmButtonContent, composer, 805306416, 480);
            // Cancel has height 50 like confirm, uses theme colour s, and calls arg6 when clicked.
            e1.q_2 g3 = androidx.compose.foundation.layout.b_2.g(ComposeNodeLinker.spacedFullWidth(modifier, 8, composer, modifier, 1.0f), buttonHeight);
            p0.v_2 d = p0.w.d(((p0.w0_2) composer.k(colorLocal)).s, composer);
            a1.c_2 composableLambda2 = SettingsItems.cancelButtonContent;
            w3_2.i(this.arg6, g3, false, null, d, null, composableLambda2, composer, 805306416, 492);
            // Closes the outer column opened at the start.
            composer.p(true);
        } else {
            composer.P();
        }
        return x7.m_2.a;
    }
}
