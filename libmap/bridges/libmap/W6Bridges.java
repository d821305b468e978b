package libmap;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.SpeedKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.StateListStateRecord;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Bridges of libmap/W6.map's library names (app.ui.rules' Java bodies). */
public final class W6Bridges {
    private W6Bridges() {}

    /** n0.c_2.x: the diagnostics ping test row's icon. */
    public static ImageVector iconSpeed() { return SpeedKt.getSpeed(Icons.Rounded.INSTANCE); }

    /** p0.h4_2.a: the theme's shapes with another extra-small shape (a rule set card's menu, 12 dp corners). */
    public static Shapes shapesWithExtraSmall(Shapes shapes, CornerBasedShape extraSmall) {
        return shapes.copy(extraSmall, shapes.getSmall(), shapes.getMedium(), shapes.getLarge(), shapes.getExtraLarge());
    }

    /** c1.u_2.d: a snapshot list's record as the current snapshot reads it (its list: MoveRuleSetAction's new order). */
    @SuppressWarnings("unchecked")
    public static StateListStateRecord readableRecord(SnapshotStateList list) {
        return (StateListStateRecord) SnapshotKt.readable((StateListStateRecord) list.getFirstStateRecord(), list);
    }
}
