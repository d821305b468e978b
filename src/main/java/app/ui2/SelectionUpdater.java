/*
 * Adds a set of values to a state holder that holds a Set, writing the combined result back with
 * setValue. When arg0 is true, the values added come from arg1 instead of from arg2 directly, with
 * arg2 used to test them.
 */
package app.ui2;

import app.config.ConfigMapper;
import app.config.TagSetPredicate;

import java.util.List;
import java.util.Set;

public final class SelectionUpdater implements l8.a_2 {
    public final boolean arg0;
    public final List arg1;
    public final Set arg2;
    public final s0.s0_2 state;

    public SelectionUpdater(boolean z, List list, Set set, s0.s0_2 mutableState) {
        this.arg0 = z;
        this.arg1 = list;
        this.arg2 = set;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        boolean z = this.arg0;
        Set set = this.arg2;
        // The replacement chain is built from arg1 through ConfigMapper(24) and
        // TagSetPredicate(arg2, 3) and is collected by t8.k_2.V. When arg0 is false, arg2 itself
        // is used.
        if (z) {
            List list = this.arg1;
            list.getClass();
            i8.e_2 sequence = new i8.e_2(list, 3);
            ConfigMapper configMapper = new ConfigMapper(24);
            t8.h_2 mapped = new t8.h_2(sequence, configMapper, 2);
            TagSetPredicate tagSetPredicate = new TagSetPredicate(set, 3);
            set = t8.k_2.V(new t8.g_2(mapped, true, tagSetPredicate));
        }
        s0.s0_2 mutableState = this.state;
        // The current set goes through y7.k_2.A0, and addAll adds the chosen values to the result.
        // Values already present stay only once, as the Set contract requires.
        Set updated = y7.k_2.A0((Set) mutableState.getValue());
        updated.addAll(set);
        // The result is written back with setValue, not changed in place.
        mutableState.setValue(updated);
        return x7.m_2.a;
    }
}
