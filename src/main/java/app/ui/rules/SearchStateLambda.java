/*
 * A two-argument callback whose meaning depends on mode. Every mode reads or writes the single
 * state field, so that state must hold the type the mode casts to. Modes 0 and 3 and the default
 * are composable bodies that choose an icon, text or extra element from a Boolean in state. Mode 1
 * adds or removes a String in a List held in state, and modes 2 and 4 add an offset to a Number
 * held in state.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SearchStateLambda implements l8.e_2 {
    public final int mode;
    public final s0.s0_2 state;

    public SearchStateLambda(s0.s0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        int mode = this.mode;
        x7.m_2 unit = x7.m_2.a;
        s0.s0_2 mutableState = this.state;
        switch (mode) {
            case 0:
                s0.o_2 composer = (s0.o_2) obj;
                // Flags & 3 equal to 2 with composer.C() true skip. For example, flags 2 skip,
                // while flags 3 or 0 draw.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    // Both states use the common_menu description; only the icon changes,
                    // v1.c_2.v() for true and n9.d_2.o() for false.
                    p0.z1_2.b(((Boolean) mutableState.getValue()).booleanValue() ? v1.c_2.v() : n9.d_2.o(), n9.l_2.J(R.string.common_menu, composer), null, 0L, composer, 0, 12);
                }
                return unit;
            case 1:
                // add the string to the list or remove it, depending on the flag
                String str = (String) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                str.getClass();
                List list = (List) mutableState.getValue();
                list.getClass();
                if (booleanValue) {
                    // The contains check stops adding a duplicate, so [a, b] with a and true is
                    // stored unchanged.
                    if (!list.contains(str)) {
                        list = y7.k_2.p0(list, str);
                    }
                } else {
                    // Removal keeps, in order, each element for which m8.k_2.a(element, str) is
                    // false. The state is written with this new list even when nothing was
                    // removed.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (!m8.k_2.a((String) next, str)) {
                            arrayList.add(next);
                        }
                    }
                    list = arrayList;
                }
                mutableState.setValue(list);
                return unit;
            case 2:
                x1.q_2 change = (x1.q_2) obj;
                k1.c_2 offset = (k1.c_2) obj2;
                change.a();
                float floatValue = ((Number) mutableState.getValue()).floatValue();
                // The new value is the old float plus k1.c_2.e(offset.a), and repeated calls add
                // up. For example, 10 with 4.5 from e gives 14.5.
                mutableState.setValue(k1.c_2.e(offset.a) + floatValue);
                return unit;
            case 3:
                s0.o_2 composer2 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    // The icon depends on RuleSetPanel.isOpen(state), while the text reads the
                    // state's Boolean directly: true gives "Close" and false gives "Back".
                    p0.z1_2.b(RuleSetPanel.isOpen(mutableState) ? v1.c_2.v() : n9.d_2.p(), ((Boolean) mutableState.getValue()).booleanValue() ? "Close" : "Back", null, ((p0.w0_2) composer2.k(p0.y0_2.a)).o, composer2, 0, 4);
                }
                return unit;
            case 4:
                x1.q_2 change2 = (x1.q_2) obj;
                k1.c_2 offset2 = (k1.c_2) obj2;
                change2.a();
                Set set = RuleSetPanel.itemSet;
                float floatValue2 = ((Number) mutableState.getValue()).floatValue();
                // The same arithmetic as mode 2, so these two modes differ only in the unused read
                // of RuleSetPanel.itemSet.
                mutableState.setValue(k1.c_2.e(offset2.a) + floatValue2);
                return unit;
            default:
                s0.o_2 composer3 = (s0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.C()) {
                    composer3.P();
                } else if (((Boolean) mutableState.getValue()).booleanValue()) {
                    composer3.U(-1221533814);
                    p0.r3_2.b(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.b_2.m(e1.n_2.a, 18), 0.0f, 0.0f, 8, 0.0f, 11), ((p0.w0_2) composer3.k(p0.y0_2.a)).a, 2, 0L, 0, composer3, 390, 24);
                    composer3.p(false);
                } else {
                    composer3.U(-1232753675);
                    composer3.p(false);
                }
                return unit;
        }
    }
}
