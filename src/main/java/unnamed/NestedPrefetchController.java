/*
 * Holds an owner uk2 and a list of states, with array b sized to one slot per state and all slots
 * starting null. An empty list is reported through pb1.a, but construction still finishes.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public int c;
    public final uk2 f;
    public int d;
    public boolean e;
    public final List states;
    public final List[] b;

    public NestedPrefetchController(uk2 owner, List states) {
        this.f = owner;
        this.states = states;
        this.b = new List[states.size()];
        // Reports creation without any prefetch state
        if (states.isEmpty()) {
            pb1.a("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
