package libmap;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

/** Bridges for the names of libmap/G5.map (and members added to other maps). */
public final class G5Bridges {
    private G5Bridges() {
    }

    /** DrawScope.drawArc with a stroke, without the centre, full alpha, no filter, default blend mode. */
    public static void drawArc(DrawScope scope, long color, float startAngle, float sweepAngle, long topLeft, long size, n1.h_2 style) {
        ComposeNames.drawArc(scope, color, startAngle, sweepAngle, false, topLeft, size, 0f, (DrawStyle) (Object) style, null, 0,
                64 | 256 | 512, null);
    }

    /** rememberSaveable's default saver (b1.p_2.a). */
    public static Saver autoSaver() {
        return SaverKt.autoSaver();
    }
}
