/*
 * Renders one group of nodes in one of two ways, chosen by which constructor ran. The first
 * constructor sets branch 0, and f then builds the header row, the icon and an animated node list
 * inline. The second sets branch 1, and f hands the work to BooleanStateUtil.ProfileGroupContent.
 * Both paths cache a ClearableValueSetter built from selected, nodeName and expanded, and rebuild
 * it when selected or nodeName changes. Both end by calling y.c_2.a with a fixed size of 6 or 8.
 * label and onSelect are stored loosely typed and cast back in each branch.
 */
package app.ui.rules;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brivetia.ralsavo.R;

import java.util.List;

import app.ui2.ClearableValueSetter;

public final class ProfileGroupSection implements l8.f_2 {
    public final int branch;
    public final String profileName;
    public final String nodeName;
    public final boolean selected;
    public final s0.s0_2 expanded;
    public final List nodes;
    /**
     * Typed Object so the same field can hold a String in branch 0 and a List in branch 1. The
     * cast in f throws ClassCastException if the wrong kind was stored.
     */
    public final Object label;
    /**
     * Both assignments compile only because l8.c_2 and l8.e_2 are subtypes of x7.b_2. Branch 0
     * casts back to l8.c_2 and branch 1 to l8.e_2.
     */
    public final x7.b_2 onSelect;

    public ProfileGroupSection(String profileName, String nodeName, boolean selected, s0.s0_2 expanded, List nodes, String label, l8.c_2 onSelect) {
        this.branch = 0;
        this.profileName = profileName;
        this.nodeName = nodeName;
        this.selected = selected;
        this.expanded = expanded;
        this.nodes = nodes;
        this.label = label;
        this.onSelect = onSelect;
    }

    /**
     * The parameter order differs from the first constructor: nodes comes second and expanded
     * last, so swapped arguments of the same type would not be caught by the compiler.
     */
    public ProfileGroupSection(String profileName, List nodes, boolean selected, String nodeName, List label, l8.e_2 onSelect, s0.s0_2 expanded) {
        this.branch = 1;
        this.profileName = profileName;
        this.nodes = nodes;
        this.selected = selected;
        this.nodeName = nodeName;
        this.label = label;
        this.onSelect = onSelect;
        this.expanded = expanded;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        x7.m_2 unit = x7.m_2.a;
        e1.n_2 modifierCompanion = e1.n_2.a;
        switch (this.branch) {
            case 0:
                String labelText = (String) this.label;
                l8.c_2 selectCallback = (l8.c_2) this.onSelect;
                z.c_2 scope = (z.c_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // The mask 17 keeps bits 0 and 4. Flags 16 with composer.C() true skip the body,
                // while flags 17 or 0 always run it.
                if ((intValue & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    String title = this.profileName;
                    // A null profileName falls back to the node_detail_unknown_profile string
                    // formatted with nodeName. Each arm opens its own U key and closes it with
                    // p(false).
                    if (title == null) {
                        composer.U(-1174895251);
                        title = n9.l_2.K(R.string.node_detail_unknown_profile, new Object[]{this.nodeName}, composer);
                        composer.p(false);
                    } else {
                        composer.U(-1174896584);
                        composer.p(false);
                    }
                    e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                    s0.a2 colorScheme = p0.y0_2.a;
                    long background = l1.u_2.b(0.3F, ((p0.w0_2) composer.k(colorScheme)).r_3);
                    // The same 10 is used for the corner shape passed to e0.e_2.a and for the
                    // header padding on both axes.
                    float padding = 10;
                    e1.q_2 animated = androidx.compose.animation.b_2.a(androidx.compose.foundation.a_2.b(fillWidth, background,
                            e0.e_2.a(padding)), s.e_2.m(220, 0, null, 6));
                    y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int columnHash = composer.P;
                    a1.f_2 columnLocals = composer.m();
                    e1.q_2 columnModifier = e1.a_2.c(animated, composer);
                    d2.j.a.getClass();
                    d2.n_2 nodeConstructor = d2.i_2.b;
                    // A node is opened here: l(nodeConstructor) runs when composer.O is true and
                    // g0 otherwise. Then the policy, locals, hash and modifier are applied through
                    // the d2.i_2 setters. The row below repeats this exact sequence.
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    d2.h_2 setMeasurePolicy = d2.i_2.e;
                    s0.d_2.U(columnPolicy, setMeasurePolicy, composer);
                    d2.h_2 setLocals = d2.i_2.d;
                    s0.d_2.U(columnLocals, setLocals, composer);
                    d2.h_2 setHash = d2.i_2.f;
                    // The hash setter runs only when O is true or the stored value differs from
                    // columnHash, so an unchanged hash is not written again.
                    if (composer.O || !m8.k_2.a(composer.L(), columnHash)) {
                        a5.a_2.l(columnHash, composer, columnHash, setHash);
                    }
                    d2.h_2 setModifier = d2.i_2.c;
                    s0.d_2.U(columnModifier, setModifier, composer);
                    e1.q_2 headerWidth = androidx.compose.foundation.layout.b_2.e(modifierCompanion, 1.0F);
                    boolean isSelected = this.selected;
                    // Only selected and nodeName are checked. A different expanded state arriving
                    // with the same selected and nodeName keeps the setter that was built with the
                    // earlier expanded.
                    boolean changed = composer.g(isSelected) | composer.f(this.nodeName);
                    Object toggle = composer.L();
                    if (changed || toggle == s0.l_2.a) {
                        // The final 1 is the variant this branch asks of ClearableValueSetter;
                        // branch 1 passes 2.
                        toggle = new ClearableValueSetter(isSelected, this.nodeName, this.expanded, 1);
                        composer.d0(toggle);
                    }
                    e1.q_2 headerModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(headerWidth,
                            false, null, (l8.a_2) toggle, 7), padding, padding);
                    e1.h_2 centerVertically = e1.b_2.n;
                    y.q0_2 rowPolicy = y.p0_2.a(y.j.a, centerVertically, composer, 48);
                    int rowHash = composer.P;
                    a1.f_2 rowLocals = composer.m();
                    e1.q_2 rowModifier = e1.a_2.c(headerModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(nodeConstructor);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(rowPolicy, setMeasurePolicy, composer);
                    s0.d_2.U(rowLocals, setLocals, composer);
                    if (composer.O || !m8.k_2.a(composer.L(), rowHash)) {
                        a5.a_2.l(rowHash, composer, rowHash, setHash);
                    }
                    s0.d_2.U(rowModifier, setModifier, composer);
                    List nodeList = this.nodes;
                    // The count comes from nodes, not from label. For example, title Home with 3
                    // nodes gives "Home (3)".
                    String header = title + " (" + nodeList.size() + ")";
                    m2.i0_2 textStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).m;
                    long textColor = ((p0.w0_2) composer.k(colorScheme)).s;
                    if (1.0F <= 0.0) {
                        m1.n_2.j("invalid weight 1.0; must be greater than zero");
                        return null;
                    }
                    // A weight of 1.0 with fill set to true lets the text take the row's leftover
                    // width, so the icon after it keeps its own size.
                    p0.g5_2.b(header, new LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528);
                    p0.z1_2.b(isSelected ? v1.c_2.y() : a.a_2.r(), null, null, ((p0.w0_2) composer.k(colorScheme)).s, composer, 48, 4);
                    // This p(true) closes the row node. The next one, after the animated block,
                    // closes the column node, so the two must stay in this order.
                    composer.p(true);
                    // The animated block follows isSelected, the same flag the cached setter was
                    // built with. Its content is a ProfileGroupLambda of kind 3 over nodes, label
                    // and onSelect.
                    androidx.compose.animation.a_2.b(isSelected, null, r.a0_2.d(s.e_2.m(180, 0, null, 6), 2), r.a0_2.e(s.e_2.m(120, 0, null, 6), 2), null, a1.h_2.b(951414140, new ProfileGroupLambda(nodeList, labelText, selectCallback, 3), composer), composer, 1600518);
                    composer.p(true);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 6), composer);
                }
                return unit;
            default:
                List list = (List) this.label;
                l8.e_2 selectCallback2 = (l8.e_2) this.onSelect;
                z.c_2 scope2 = (z.c_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if ((intValue2 & 17) == 16 && composer2.C()) {
                    composer2.P();
                } else {
                    // This is the same nodes count that branch 0 shows in its header text.
                    int size = this.nodes.size();
                    boolean isSelected2 = this.selected;
                    boolean changed2 = composer2.g(isSelected2) | composer2.f(this.nodeName);
                    Object toggle2 = composer2.L();
                    if (changed2 || toggle2 == s0.l_2.a) {
                        toggle2 = new ClearableValueSetter(isSelected2, this.nodeName, this.expanded, 2);
                        composer2.d0(toggle2);
                    }
                    // All header and list work happens inside ProfileGroupContent. This branch
                    // only supplies the count, the cached setter built with variant 2, the lists
                    // and the callback.
                    BooleanStateUtil.ProfileGroupContent(this.profileName, size, isSelected2, (l8.a_2) toggle2, this.nodes, list, selectCallback2, composer2, 0);
                    y.c_2.a(androidx.compose.foundation.layout.b_2.g(modifierCompanion, 8), composer2);
                }
                return unit;
        }
    }
}
