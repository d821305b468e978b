/*
 * Variant 0 draws a node list panel, and variant 1 hands the same six values to
 * SettingsItems.NodeSelectDialog. The panel is a container node with a title and a gap below it.
 * Next comes either a box with the dashboard_no_nodes_available text when items is empty, or a
 * list whose content is a remembered SelectionLambda. A button bound to onAction closes the panel.
 * The two constructors differ only in the variant they fix.
 */
package app.ui2;

import com.brivetia.ralsavo.R;

public final class NodeListPanel implements l8.e_2 {
    /**
     * 0 from the six-argument constructor and 1 from the seven-argument one; j treats any non-zero
     * value as the dialog case.
     */
    public final int variant;
    public final java.lang.String title;
    public final java.util.List items;
    public final java.lang.String subtitle;
    public final java.util.Set tags;
    public final l8.c_2 onSelect;
    public final l8.a_2 onAction;

    public NodeListPanel(java.lang.String str, java.util.List list, java.lang.String str2, java.util.Set set, l8.c_2 onSelect, l8.a_2 onAction) {
        this.variant = 0;
        this.title = str;
        this.items = list;
        this.subtitle = str2;
        this.tags = set;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        x7.m_2 unit = x7.m_2.a;
        switch (this.variant) {
            case 0: {
                s0.o_2 composer = (s0.o_2) obj;
                // The same skip check as elsewhere: low bits of 2 plus composer.C() bypass drawing
                // through composer.P(), and unit is still returned.
                if ((((java.lang.Integer) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    e1.n_2 companion = e1.n_2.a;
                    // The container modifier chain applies 1.0f, then 0.75f, then the scheme's p
                    // color with e0.e_2.a(28), and finally 24.
                    e1.q_2 modifierC = androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.b_2.e(companion, 1.0f), 0.75f);
                    s0.a2 colorSchemeLocal = p0.y0_2.a;
                    e1.q_2 modifierJ = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(modifierC, ((p0.w0_2) composer.k(colorSchemeLocal)).p, e0.e_2.a(28)), 24);
                    y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int i = composer.P;
                    a1.f_2 localMap = composer.m();
                    e1.q_2 modifierC2 = e1.a_2.c(modifierJ, composer);
                    d2.j.a.getClass();
                    d2.n_2 nodeFactory = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.g0();
                    }
                    // The setters are held in locals because the empty branch reuses them,
                    // together with nodeFactory, for its inner node.
                    d2.h_2 measurePolicySetter = d2.i_2.e;
                    s0.d_2.U(measurePolicy, measurePolicySetter, composer);
                    d2.h_2 localMapSetter = d2.i_2.d;
                    s0.d_2.U(localMap, localMapSetter, composer);
                    d2.h_2 compositeKeySetter = d2.i_2.f;
                    if (composer.O || !m8.k_2.a(composer.L(), i)) {
                        a5.a_2.l(i, composer, i, compositeKeySetter);
                    }
                    d2.h_2 modifierSetter = d2.i_2.c;
                    s0.d_2.U(modifierC2, modifierSetter, composer);
                    s0.a2 typographyLocal = p0.m5_2.a;
                    m2.i0_2 titleStyle = ((p0.l5_2) composer.k(typographyLocal)).g;
                    r2.k_2 fontWeight = r2.k_2.i;
                    long titleColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
                    p0.g5_2.b(this.title, null, titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
                    // spacing sets both the gap under the title and the gap above the button, so
                    // changing it moves both.
                    float spacing = 16;
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(companion, spacing), composer);
                    java.util.List list = this.items;
                    boolean empty = list.isEmpty();
                    l8.a_2 onAction = this.onAction;
                    // Exactly one branch runs. Each branch opens a group with composer.U and its
                    // own constant key and closes it with composer.p(false), so the empty and
                    // non-empty layouts occupy different groups.
                    if (empty) {
                        composer.U(-1232780007);
                        e1.q_2 modifierA = y.t_2.a(androidx.compose.foundation.layout.b_2.e(companion, 1.0f));
                        b2.f0_2 boxPolicy = y.n_2.e(e1.b_2.h, false);
                        // The inner box reads its own key i2 at this point and repeats the
                        // container's create-or-reuse steps with the shared setters.
                        int i2 = composer.P;
                        a1.f_2 localMap2 = composer.m();
                        e1.q_2 modifierC3 = e1.a_2.c(modifierA, composer);
                        composer.Y();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.g0();
                        }
                        s0.d_2.U(boxPolicy, measurePolicySetter, composer);
                        s0.d_2.U(localMap2, localMapSetter, composer);
                        if (composer.O || !m8.k_2.a(composer.L(), i2)) {
                            a5.a_2.l(i2, composer, i2, compositeKeySetter);
                        }
                        s0.d_2.U(modifierC3, modifierSetter, composer);
                        // The message comes from a string resource and is styled with the
                        // typography k entry and the color scheme's s color.
                        java.lang.String emptyText = n9.l_2.J(R.string.dashboard_no_nodes_available, composer);
                        m2.i0_2 emptyStyle = ((p0.l5_2) composer.k(typographyLocal)).k;
                        p0.g5_2.b(emptyText, null, ((p0.w0_2) composer.k(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 65530);
                        // The first call ends the inner box node, and the second ends the group
                        // opened at the start of this branch.
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.U(-1232242653);
                        e1.q_2 modifierA2 = y.t_2.a(androidx.compose.foundation.layout.b_2.e(companion, 1.0f));
                        // Items in the list are separated by y.g_2(8).
                        y.g_2 itemSpacing = new y.g_2(8);
                        // All five checks always run because of the bitwise OR. title is left out
                        // because the list content is built without it.
                        boolean zChanged = composer.h(list) | composer.f(this.subtitle) | composer.h(this.tags) | composer.f(this.onSelect) | composer.f(onAction);
                        java.lang.Object objRememberedValue = composer.L();
                        // SelectionLambda is rebuilt only when list, subtitle, tags or either
                        // callback changed, or when the remembered value is still the sentinel.
                        if (zChanged || objRememberedValue == s0.l_2.a) {
                            objRememberedValue = new SelectionLambda(list, this.subtitle, this.tags, this.onSelect, onAction, 0);
                            composer.d0(objRememberedValue);
                        }
                        n0.c_2.d(modifierA2, null, null, false, itemSpacing, null, null, false, (l8.c_2) objRememberedValue, composer, 24576, 238);
                        composer.p(false);
                    }
                    // The button is drawn after either branch and uses the onAction captured
                    // before the branch split.
                    e1.q_2 buttonModifier = androidx.compose.foundation.layout.b_2.g(a5.a_2.b(companion, spacing, composer, companion, 1.0f), 50);
                    y.l0 buttonDefaults = p0.w.a;
                    p0.w3_2.i(onAction, buttonModifier, false, null, p0.w.d(((p0.w0_2) composer.k(colorSchemeLocal)).s, composer), null, SettingsItems.nodeListPanelButton, composer, 805306416, 492);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                s0.o_2 composer2 = (s0.o_2) obj;
                ((java.lang.Integer) obj2).getClass();
                // The fixed 196609 goes through s0.d_2.X because this class stores no changed flag
                // of its own.
                int flags = s0.d_2.X(196609);
                ui.SettingsItems.NodeSelectDialog(this.title, this.items, this.subtitle, this.tags, this.onSelect, this.onAction, composer2, flags);
                return unit;
            }
        }
    }

    /**
     * i is not stored; this constructor differs from the first only in fixing variant 1.
     */
    public NodeListPanel(java.lang.String str, java.util.List list, java.lang.String str2, java.util.Set set, l8.c_2 onSelect, l8.a_2 onAction, int i) {
        this.variant = 1;
        this.title = str;
        this.items = list;
        this.subtitle = str2;
        this.tags = set;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }
}
