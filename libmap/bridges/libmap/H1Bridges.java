package libmap;

import kotlinx.coroutines.flow.StateFlow;

/** Bridges for helper H1's names (libmap/H1.map and H1's lines in other maps): receiver first, served types. */
public final class H1Bridges {
    private H1Bridges() {}

    /** z8.y_2.d: a read-only state flow's delegate, whose value is the flow's own. */
    public static StateFlow readOnlyDelegate(StateFlow flow) {
        return flow;
    }
}
