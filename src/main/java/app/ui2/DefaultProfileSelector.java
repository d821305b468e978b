/*
 * Keeps a selected-profile id consistent with a list of profiles. When run, it compares the id in
 * selectedId with each profile's id, and if none matches it writes the id of a fallback profile
 * taken from the list. j obtains a copy through b bound to the given continuation and runs o on
 * that copy. profiles and selectedId are shared by reference between copies. Both variants execute
 * identical steps.
 */
package app.ui2;

public final class DefaultProfileSelector extends d8.j implements l8.e_2 {
    public final int variant;
    public final java.util.List profiles;
    public final s0.s0_2 selectedId;

    public DefaultProfileSelector(java.util.List list, s0.s0_2 state, b8.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.profiles = list;
        this.selectedId = state;
    }

    /**
     * Builds a new instance with the same list and state but the given continuation; obj is
     * ignored and the variant carries over.
     */
    @Override
    public final b8.d_2 b(b8.d_2 continuation, java.lang.Object obj) {
        switch (this.variant) {
            case 0:
                return new DefaultProfileSelector(this.profiles, this.selectedId, continuation, 0);
            default:
                return new DefaultProfileSelector(this.profiles, this.selectedId, continuation, 1);
        }
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj, java.lang.Object obj2) {
        w8.b0_2 scope = (w8.b0_2) obj;
        b8.d_2 continuation = (b8.d_2) obj2;
        switch (this.variant) {
            case 0:
                // The work runs on the copy from b, not on this instance, and the unit value is
                // returned directly rather than o's result.
                DefaultProfileSelector selector = (DefaultProfileSelector) b(continuation, scope);
                x7.m_2 unit = x7.m_2.a;
                selector.o(unit);
                return unit;
            default:
                DefaultProfileSelector selector2 = (DefaultProfileSelector) b(continuation, scope);
                x7.m_2 unit2 = x7.m_2.a;
                selector2.o(unit2);
                return unit2;
        }
    }

    // Selects the first profile when the current selection is not among the profiles.
    @Override
    public final java.lang.Object o(java.lang.Object obj) {
        x7.m_2 unit;
        switch (this.variant) {
            case 0:
                n0.d_2.I(obj);
                java.util.List list = this.profiles;
                // An empty list leaves selectedId untouched, so the fallback is reached only when
                // at least one profile exists.
                if (!list.isEmpty()) {
                    s0.s0_2 state = this.selectedId;
                    java.util.Iterator it = list.iterator();
                    while (true) {
                        // Reached only after every profile was compared without a match. For
                        // example, ids [a, b] with selection c end here and overwrite the
                        // selection.
                        if (!it.hasNext()) {
                            state.setValue(((com.brivetia.ralsavo.model.ProfileUi) y7.k_2.e0(list)).getId());
                            break;
                        }
                        // A match ends the loop with no write, so a selection that names a listed
                        // profile is never changed. The current value is re-read and cast to
                        // String on each pass.
                        if (m8.k_2.a(((com.brivetia.ralsavo.model.ProfileUi) it.next()).getId(), (java.lang.String) state.getValue())) {
                            break;
                        }
                    }
                }
                unit = x7.m_2.a;
                break;
            default:
                n0.d_2.I(obj);
                java.util.List list2 = this.profiles;
                if (!list2.isEmpty()) {
                    s0.s0_2 state2 = this.selectedId;
                    java.util.Iterator it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            state2.setValue(((com.brivetia.ralsavo.model.ProfileUi) y7.k_2.e0(list2)).getId());
                            break;
                        }
                        if (m8.k_2.a(((com.brivetia.ralsavo.model.ProfileUi) it2.next()).getId(), (java.lang.String) state2.getValue())) {
                            break;
                        }
                    }
                }
                unit = x7.m_2.a;
                break;
        }
        return unit;
    }
}
