/*
 * Holds one shared MutableStateFlow, starting as null, and a read-only StateFlow view of that same
 * flow.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class StateHolder {
    public static final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow readonlyState = FlowKt.asStateFlow(mutableState);
}
