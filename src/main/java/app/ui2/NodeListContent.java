/*
 * Draws a panel that emits its own container node on the composer. The panel holds a title, a list
 * area and a button. The list content is a ProfileSyncAction built from items, tags, state,
 * subtitle, both callbacks and selectedKeys. That action is kept in the composer's remembered slot
 * and rebuilt only when the change check fires. The same onAction is handed to that action and to
 * the button.
 */
package app.ui2;

public final class NodeListContent implements l8.e_2 {
    public final java.lang.String title;
    public final java.util.List items;
    public final java.util.Map tags;
    public final java.lang.String subtitle;
    public final l8.c_2 onItemSelect;
    public final l8.a_2 onAction;
    public final java.util.Set selectedKeys;
    public final s0.s0_2 state;

    public NodeListContent(java.lang.String title, java.util.List list, java.util.Map tags, java.lang.String subtitle, l8.c_2 onItemSelect, l8.a_2 onAction, java.util.Set selectedKeys, s0.s0_2 state) {
        this.title = title;
        this.items = list;
        this.tags = tags;
        this.subtitle = subtitle;
        this.onItemSelect = onItemSelect;
        this.onAction = onAction;
        this.selectedKeys = selectedKeys;
        this.state = state;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        // When the Integer's low two bits equal 2 and composer.C() is true, drawing is bypassed
        // through composer.P(). For example, 6 has low bits 2 and may skip, while 7 has 3 and
        // always draws.
        if ((((java.lang.Integer) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            e1.n_2 companion = e1.n_2.a;
            e1.q_2 modifierE = androidx.compose.foundation.layout.b_2.e(companion, 1.0f);
            s0.a2 colorSchemeLocal = p0.y0_2.a;
            // Colors come from the composition local p0.y0_2.a through composer.k, so they follow
            // whatever scheme is provided above this call.
            e1.q_2 modifierJ = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(modifierE, ((p0.w0_2) composer.k(colorSchemeLocal)).p, e0.e_2.a(28)), 24);
            y.s_2 measurePolicy = y.q_2.a(y.j.c, e1.b_2.p, composer, 0);
            int i = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 modifierC = e1.a_2.c(modifierJ, composer);
            d2.j.a.getClass();
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            // composer.O chooses between creating the node with nodeFactory and calling
            // composer.g0(); the setters below run in both cases.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 compositeKeySetter = d2.i_2.f;
            // The key i was read before the node began, and it is written when composer.O is set
            // or the stored value differs from it.
            if (composer.O || !m8.k_2.a(composer.L(), i)) {
                a5.a_2.l(i, composer, i, compositeKeySetter);
            }
            s0.d_2.U(modifierC, d2.i_2.c, composer);
            m2.i0_2 titleStyle = ((p0.l5_2) composer.k(p0.m5_2.a)).g;
            r2.k_2 fontWeight = r2.k_2.i;
            long titleColor = ((p0.w0_2) composer.k(colorSchemeLocal)).q;
            p0.g5_2.b(this.title, null, titleColor, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65498);
            e1.q_2 modifierC2 = androidx.compose.foundation.layout.b_2.c(a5.a_2.b(companion, 16, composer, companion, 1.0f), 0.72f);
            // Bitwise OR instead of || makes every check run even after one reports true. title
            // and state are not checked, so a new state object alone does not rebuild the action.
            boolean zChanged = composer.h(this.items) | composer.h(this.tags) | composer.f(this.subtitle) | composer.f(this.onItemSelect) | composer.f(this.onAction) | composer.h(this.selectedKeys);
            java.lang.Object objRememberedValue = composer.L();
            // The action is rebuilt when an input changed or the remembered value is still the
            // s0.l_2.a sentinel; otherwise the stored one is reused.
            if (zChanged || objRememberedValue == s0.l_2.a) {
                // The casts to runtime.MutableState and functions.ActionCallback throw
                // ClassCastException if state or onAction is of another type.
                ProfileSyncAction action = new ProfileSyncAction(this.items, this.tags, (runtime.MutableState) this.state, this.subtitle, this.onItemSelect, (functions.ActionCallback) this.onAction, this.selectedKeys);
                composer.d0(action);
                objRememberedValue = action;
            }
            n0.c_2.d(modifierC2, null, null, false, null, null, null, false, (l8.c_2) objRememberedValue, composer, 6, 254);
            e1.q_2 buttonModifier = androidx.compose.foundation.layout.b_2.g(a5.a_2.b(companion, 12, composer, companion, 1.0f), 50);
            y.l0 buttonDefaults = p0.w.a;
            // The button calls onAction directly, takes the color scheme's s color through p0.w.d,
            // and shows the fixed content SettingsItems.nodeListContentButton.
            p0.w3_2.i(this.onAction, buttonModifier, false, null, p0.w.d(((p0.w0_2) composer.k(colorSchemeLocal)).s, composer), null, SettingsItems.nodeListContentButton, composer, 805306416, 492);
            composer.p(true);
        }
        return x7.m_2.a;
    }
}
