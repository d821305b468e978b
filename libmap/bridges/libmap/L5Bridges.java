package libmap;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Bridges for helper L5's names (libmap/L5.map and members L5 added elsewhere): receiver first, served types. */
public final class L5Bridges {
    private L5Bridges() {}

    public static PathBuilder pathBuilder(int unused, boolean unusedFlag) {
        return new PathBuilder();
    }

    /** StateFlowImpl.updateState(null, value): what MutableStateFlow.setValue does. */
    public static void setStateFlowValue(MutableStateFlow flow, Object expect, Object value) {
        flow.setValue(value);
    }

    public static Alignment alignmentCenterStart() {
        return Alignment.Companion.getCenterStart();
    }
}
