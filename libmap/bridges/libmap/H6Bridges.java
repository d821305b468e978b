package libmap;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

/** Bridges for the names helper H6 mapped (libmap/H6.map and members added to other maps). */
public final class H6Bridges {
    private H6Bridges() {
    }

    /** DrawScope.drawPath with a stroke in one colour, full alpha, no filter, default blend mode. */
    public static void drawPath(DrawScope scope, l1.j path, long color, n1.h_2 style) {
        ComposeNames.drawPath(scope, (Path) (Object) path, color, 0f, (DrawStyle) (Object) style, null, 0, 4 | 16 | 32, null);
    }
}
