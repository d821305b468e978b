/*
 * Renders one expandable ruleset card as a three-argument composable body, in two modes that
 * differ only in where the title, the toggle and the node-list string come from. Mode 0 takes a
 * ProfileUi, titles the card with its name and toggles through ProfileToggle. Mode 1 takes plain
 * strings, titles the card with the rulesets_unknown_profile text and toggles through NameToggle.
 * In both modes a card column holds a header row, whose weighted text column shows the title and a
 * node count followed by an icon. Below the row sits a RulesetNodeList that appears only while
 * selected is true.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.brivetia.ralsavo.R;
import com.brivetia.ralsavo.model.ProfileUi;

import java.util.List;

import p0.g5_2;
import p0.w3_2;

public final class RulesetItemContent implements l8.f_2 {
    /**
     * 0 for the ProfileUi constructor and 1 for the String one; f treats every value other than 0
     * like 1.
     */
    public final int mode;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Holds a ProfileUi in mode 0 and a String in mode 1. f casts it to match, so a mode that
     * disagrees with the stored type throws ClassCastException.
     */
    public final Object profileOrName;
    public final s0.s0_2 state;
    /**
     * Only its size is read here, for the count line; the list itself is handed to
     * RulesetNodeList. A null list throws when the count is built.
     */
    public final List nodes;
    /**
     * In mode 0 this is only passed on to RulesetNodeList; in mode 1 it is the name shown in the
     * title and the key for NameToggle.
     */
    public final String profileName;
    public final l8.c_2 onSelect;
    public final l8.a_2 onClick;

    public RulesetItemContent(boolean enabled, boolean selected, ProfileUi profileUi, s0.s0_2 mutableState, List list, String str, l8.c_2 composeFunction1, l8.a_2 actionCallback) {
        this.mode = 0;
        this.enabled = enabled;
        this.selected = selected;
        this.profileOrName = profileUi;
        this.state = mutableState;
        this.nodes = list;
        this.profileName = str;
        this.onSelect = composeFunction1;
        this.onClick = actionCallback;
    }

    /**
     * obj is the animated-visibility scope and is used only for a null check; obj2 is the composer
     * and obj3 the Integer flags. All output goes through the composer, and a finished pass
     * returns x7.m_2.a.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                z.c_2 animatedVisibilityScope = (z.c_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                animatedVisibilityScope.getClass();
                // Drawing is replaced by composer.P() only when obj3 masked with 17 equals 16 and
                // composer.C() is true. For example, 16 with C() true skips, while 17 or 0 draw.
                if ((intValue & 17) != 16 || !composer.C()) {
                    e1.q_2 fillWidth = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f);
                    float padding = 12;
                    // Modifier steps apply in order: b5.t_2.o with e0.e_2.a(12) comes before the
                    // background built from scheme field r_3 through l1.u_2.b(0.3f, ...).
                    // androidx.compose.animation.b_2.a, fed s.e_2.m(220, 0, null, 6), wraps the
                    // whole chain.
                    e1.q_2 cardModifier = androidx.compose.animation.b_2.a(androidx.compose.foundation.a_2.b(b5.t_2.o(fillWidth, e0.e_2.a(padding)), l1.u_2.b(0.3f, w3_2.o(composer).r_3), l1.m0.a), s.e_2.m(220, 0, null, 6));
                    y.s_2 columnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    // Each of the three nested nodes (card column, header row, text column) is
                    // emitted by the same sequence. It reads composer.P and composer.m(),
                    // materializes the modifier, calls Y(), and takes l or g0 depending on
                    // composer.O. It then writes the policy, locals, key hash and modifier through
                    // the d2.i_2 setters, in that order.
                    int keyHash = composer.P;
                    a1.f_2 locals = composer.m();
                    e1.q_2 materialized = e1.a_2.c(cardModifier, composer);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeApplier = d2.i_2.b;
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.g0();
                    }
                    d2.h_2 composeNodeSetter = d2.i_2.e;
                    s0.d_2.U(columnPolicy, composeNodeSetter, composer);
                    d2.h_2 composeNodeSetter2 = d2.i_2.d;
                    s0.d_2.U(locals, composeNodeSetter2, composer);
                    d2.h_2 composeNodeSetter3 = d2.i_2.f;
                    // The key-hash setter runs only when composer.O is true or the value from
                    // composer.L() differs from keyHash, so an unchanged hash is not written
                    // again.
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(keyHash))) {
                        a5.a_2.l(keyHash, composer, keyHash, composeNodeSetter3);
                    }
                    d2.h_2 composeNodeSetter4 = d2.i_2.c;
                    s0.d_2.U(materialized, composeNodeSetter4, composer);
                    e1.q_2 rowWidth = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f);
                    boolean expanded = this.selected;
                    // | keeps both composer calls running on every pass. Because selected is part
                    // of the key, a rebuilt ProfileToggle always captures the current expanded
                    // value; the state object is not part of the key.
                    boolean changed = composer.g(expanded) | composer.f(this.profileOrName);
                    Object onToggle = composer.L();
                    s0.n0_2 composeEmptyValue = s0.l_2.a;
                    if (changed || onToggle == composeEmptyValue) {
                        onToggle = new ProfileToggle(expanded, (ProfileUi) this.profileOrName, this.state, 1);
                        composer.d0(onToggle);
                    }
                    // The header row hands enabled and the remembered toggle to
                    // androidx.compose.foundation.a_2.e, then applies the value 12 for both
                    // arguments of a_2.k.
                    e1.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(rowWidth, this.enabled, null, (l8.a_2) onToggle, 6), padding, padding);
                    y.q0_2 rowPolicy = y.p0_2.a(y.j.a, e1.b_2.n, composer, 48);
                    int rowKeyHash = composer.P;
                    a1.f_2 rowLocals = composer.m();
                    e1.q_2 rowMaterialized = e1.a_2.c(rowModifier, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(rowPolicy, composeNodeSetter, composer);
                    s0.d_2.U(rowLocals, composeNodeSetter2, composer);
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(rowKeyHash))) {
                        a5.a_2.l(rowKeyHash, composer, rowKeyHash, composeNodeSetter3);
                    }
                    s0.d_2.U(rowMaterialized, composeNodeSetter4, composer);
                    if (1.0f <= 0.0d) {
                        m1.n_2.j("invalid weight 1.0; must be greater than zero");
                        return null;
                    }
                    // LayoutWeightElement(1.0f, true) gives the text column weight 1 with fill, so
                    // it takes the row space left after the icon that follows it.
                    LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                    y.s_2 textColumnPolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
                    int textKeyHash = composer.P;
                    a1.f_2 textLocals = composer.m();
                    e1.q_2 textMaterialized = e1.a_2.c(layoutWeightElement, composer);
                    composer.Y();
                    if (composer.O) {
                        composer.l(composeNodeApplier);
                    } else {
                        composer.g0();
                    }
                    s0.d_2.U(textColumnPolicy, composeNodeSetter, composer);
                    s0.d_2.U(textLocals, composeNodeSetter2, composer);
                    if (composer.O || !m8.k_2.a(composer.L(), Integer.valueOf(textKeyHash))) {
                        a5.a_2.l(textKeyHash, composer, textKeyHash, composeNodeSetter3);
                    }
                    s0.d_2.U(textMaterialized, composeNodeSetter4, composer);
                    // The cast requires mode 0's ProfileUi. The title colour is scheme field q
                    // when enabled and s when not, and both U branches end at the same p(false).
                    String name = ((ProfileUi) this.profileOrName).getName();
                    m2.i0_2 textStyle = w3_2.r(composer).j;
                    long titleColor;
                    if (this.enabled) {
                        composer.U(1171834561);
                        titleColor = w3_2.o(composer).q;
                    } else {
                        composer.U(1171835880);
                        titleColor = w3_2.o(composer).s;
                    }
                    composer.p(false);
                    g5_2.b(name, null, titleColor, 0L, r2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196608, 0, 65498);
                    // The count is formatted from the rulesets_nodes_count resource with the list
                    // size as its one argument. A list of 3 passes 3, and an empty list passes 0
                    // with the line still drawn.
                    String nodesCount = n9.l_2.K(R.string.rulesets_nodes_count, new Object[]{Integer.valueOf(this.nodes.size())}, composer);
                    m2.i0_2 textStyle2 = w3_2.r(composer).l;
                    g5_2.b(nodesCount, null, w3_2.o(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 65530);
                    // Three p(true) calls follow, one for each Y() sequence above, innermost
                    // first: after the texts, after the icon and after the animated list.
                    composer.p(true);
                    // selected picks the icon: v1.c_2.y() when true, a.a_2.r() otherwise. Its
                    // colour is s when enabled and s passed through l1.u_2.b(0.5f, ...) when
                    // disabled.
                    r1.e_2 icon = expanded ? v1.c_2.y() : a.a_2.r();
                    long iconColor;
                    if (this.enabled) {
                        composer.U(-1967622434);
                        iconColor = w3_2.o(composer).s;
                    } else {
                        composer.U(-1967620352);
                        iconColor = l1.u_2.b(0.5f, w3_2.o(composer).s);
                    }
                    composer.p(false);
                    p0.z1_2.b(icon, null, null, iconColor, composer, 48, 4);
                    composer.p(true);
                    // The node list is shown only while expanded is true, and its two specs are
                    // built from s.e_2.m with 180 and 120. Mode 0 gives RulesetNodeList
                    // profileName and the selector 1.
                    androidx.compose.animation.a_2.b(expanded, null, r.a0_2.d(s.e_2.m(180, 0, null, 6), 2), r.a0_2.e(s.e_2.m(120, 0, null, 6), 2), null, a1.h_2.b(119453690, new RulesetNodeList(this.nodes, this.profileName, this.onSelect, this.onClick, 1), composer), composer, 1600518);
                    composer.p(true);
                    break;
                } else {
                    composer.P();
                    break;
                }
            default:
                // Mirrors mode 0 step for step. The only differences are the toggle key, the title
                // source and the string handed to the node list.
                z.c_2 animatedVisibilityScope2 = (z.c_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                animatedVisibilityScope2.getClass();
                if ((intValue2 & 17) != 16 || !composer2.C()) {
                    e1.q_2 fillWidth2 = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f);
                    float padding2 = 12;
                    e1.q_2 cardModifier2 = androidx.compose.animation.b_2.a(androidx.compose.foundation.a_2.b(b5.t_2.o(fillWidth2, e0.e_2.a(padding2)), l1.u_2.b(0.3f, w3_2.o(composer2).r_3), l1.m0.a), s.e_2.m(220, 0, null, 6));
                    y.s_2 columnPolicy2 = y.q_2.a(y.j.c, e1.b_2.p, composer2, 0);
                    int keyHash2 = composer2.P;
                    a1.f_2 locals2 = composer2.m();
                    e1.q_2 materialized2 = e1.a_2.c(cardModifier2, composer2);
                    d2.j.a.getClass();
                    d2.n_2 composeNodeApplier2 = d2.i_2.b;
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(composeNodeApplier2);
                    } else {
                        composer2.g0();
                    }
                    d2.h_2 composeNodeSetter5 = d2.i_2.e;
                    s0.d_2.U(columnPolicy2, composeNodeSetter5, composer2);
                    d2.h_2 composeNodeSetter6 = d2.i_2.d;
                    s0.d_2.U(locals2, composeNodeSetter6, composer2);
                    d2.h_2 composeNodeSetter7 = d2.i_2.f;
                    if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(keyHash2))) {
                        a5.a_2.l(keyHash2, composer2, keyHash2, composeNodeSetter7);
                    }
                    d2.h_2 composeNodeSetter8 = d2.i_2.c;
                    s0.d_2.U(materialized2, composeNodeSetter8, composer2);
                    e1.q_2 rowWidth2 = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0f);
                    boolean expanded2 = this.selected;
                    // Keyed on selected and profileName rather than on a profile object; a new
                    // NameToggle is built when either changes or the slot still holds s0.l_2.a.
                    boolean changed2 = composer2.g(expanded2) | composer2.f(this.profileName);
                    Object onToggle2 = composer2.L();
                    s0.n0_2 composeEmptyValue2 = s0.l_2.a;
                    if (changed2 || onToggle2 == composeEmptyValue2) {
                        boolean expanded3 = this.selected;
                        onToggle2 = new NameToggle(expanded3, this.profileName, this.state, 0);
                        composer2.d0(onToggle2);
                    }
                    e1.q_2 rowModifier2 = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(rowWidth2, this.enabled, null, (l8.a_2) onToggle2, 6), padding2, padding2);
                    y.q0_2 rowPolicy2 = y.p0_2.a(y.j.a, e1.b_2.n, composer2, 48);
                    int rowKeyHash2 = composer2.P;
                    a1.f_2 rowLocals2 = composer2.m();
                    e1.q_2 rowMaterialized2 = e1.a_2.c(rowModifier2, composer2);
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(composeNodeApplier2);
                    } else {
                        composer2.g0();
                    }
                    s0.d_2.U(rowPolicy2, composeNodeSetter5, composer2);
                    s0.d_2.U(rowLocals2, composeNodeSetter6, composer2);
                    if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(rowKeyHash2))) {
                        a5.a_2.l(rowKeyHash2, composer2, rowKeyHash2, composeNodeSetter7);
                    }
                    s0.d_2.U(rowMaterialized2, composeNodeSetter8, composer2);
                    if (1.0f <= 0.0d) {
                        m1.n_2.j("invalid weight 1.0; must be greater than zero");
                        return null;
                    }
                    LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0f, true);
                    y.s_2 textColumnPolicy2 = y.q_2.a(y.j.c, e1.b_2.p, composer2, 0);
                    int textKeyHash2 = composer2.P;
                    a1.f_2 textLocals2 = composer2.m();
                    e1.q_2 textMaterialized2 = e1.a_2.c(layoutWeightElement2, composer2);
                    composer2.Y();
                    if (composer2.O) {
                        composer2.l(composeNodeApplier2);
                    } else {
                        composer2.g0();
                    }
                    s0.d_2.U(textColumnPolicy2, composeNodeSetter5, composer2);
                    s0.d_2.U(textLocals2, composeNodeSetter6, composer2);
                    if (composer2.O || !m8.k_2.a(composer2.L(), Integer.valueOf(textKeyHash2))) {
                        a5.a_2.l(textKeyHash2, composer2, textKeyHash2, composeNodeSetter7);
                    }
                    s0.d_2.U(textMaterialized2, composeNodeSetter8, composer2);
                    // The title is the rulesets_unknown_profile text formatted with profileName as
                    // its only argument, coloured by enabled as in mode 0.
                    String unknownTitle = n9.l_2.K(R.string.rulesets_unknown_profile, new Object[]{this.profileName}, composer2);
                    m2.i0_2 textStyle3 = w3_2.r(composer2).j;
                    long titleColor2;
                    if (this.enabled) {
                        composer2.U(-102206366);
                        titleColor2 = w3_2.o(composer2).q;
                    } else {
                        composer2.U(-102205047);
                        titleColor2 = w3_2.o(composer2).s;
                    }
                    composer2.p(false);
                    g5_2.b(unknownTitle, null, titleColor2, 0L, r2.k_2.g, null, 0L, null, 0L, 0, false, 0, 0, textStyle3, composer2, 196608, 0, 65498);
                    String nodesCount2 = n9.l_2.K(R.string.rulesets_nodes_count, new Object[]{Integer.valueOf(this.nodes.size())}, composer2);
                    m2.i0_2 textStyle4 = w3_2.r(composer2).l;
                    g5_2.b(nodesCount2, null, w3_2.o(composer2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle4, composer2, 0, 0, 65530);
                    composer2.p(true);
                    r1.e_2 icon2 = expanded2 ? v1.c_2.y() : a.a_2.r();
                    long iconColor2;
                    if (this.enabled) {
                        composer2.U(-2143112365);
                        iconColor2 = w3_2.o(composer2).s;
                    } else {
                        composer2.U(-2143110283);
                        iconColor2 = l1.u_2.b(0.5f, w3_2.o(composer2).s);
                    }
                    composer2.p(false);
                    p0.z1_2.b(icon2, null, null, iconColor2, composer2, 48, 4);
                    composer2.p(true);
                    // Here profileOrName, which holds the constructor's second string, is cast to
                    // String and given to RulesetNodeList with selector 0, where mode 0 passed
                    // profileName.
                    androidx.compose.animation.a_2.b(expanded2, null, r.a0_2.d(s.e_2.m(180, 0, null, 6), 2), r.a0_2.e(s.e_2.m(120, 0, null, 6), 2), null, a1.h_2.b(-106149865, new RulesetNodeList(this.nodes, (String) this.profileOrName, this.onSelect, this.onClick, 0), composer2), composer2, 1600518);
                    composer2.p(true);
                    break;
                } else {
                    composer2.P();
                    break;
                }
        }
        return x7.m_2.a;
    }

    /**
     * The first string becomes the displayed name and the NameToggle key; the second goes only to
     * RulesetNodeList.
     */
    public RulesetItemContent(boolean enabled, boolean selected, String str, s0.s0_2 mutableState, List list, String str2, l8.c_2 composeFunction1, l8.a_2 actionCallback) {
        this.mode = 1;
        this.enabled = enabled;
        this.selected = selected;
        this.profileName = str;
        this.state = mutableState;
        this.nodes = list;
        this.profileOrName = str2;
        this.onSelect = composeFunction1;
        this.onClick = actionCallback;
    }
}
