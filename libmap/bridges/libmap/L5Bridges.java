package libmap;

import androidx.compose.ui.graphics.vector.PathBuilder;

/** Bridges for helper L5's names (libmap/L5.map and members L5 added elsewhere): receiver first, served types. */
public final class L5Bridges {
    private L5Bridges() {}

    public static PathBuilder pathBuilder(int unused, boolean unusedFlag) {
        return new PathBuilder();
    }
}
