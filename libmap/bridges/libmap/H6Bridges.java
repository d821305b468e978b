package libmap;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;

/** Bridges for the names of libmap/H6.map (and members added to other maps). */
public final class H6Bridges {
    private H6Bridges() {
    }

    /** GridCells.Adaptive(minSize): as many columns as fit, each at least minSize wide. */
    public static a0.b_2 gridAdaptive(float minSize) {
        return new a0.b_2(minSize, null);
    }

    /**
     * LazyVerticalGrid, not reversed; a null state or fling behaviour takes its default (and the overscroll
     * always does). The caller's changed bits were laid out for R8's shorter parameter list, so none are passed.
     */
    public static void lazyVerticalGrid(a0.b_2 columns, Modifier modifier, LazyGridState state, y.k0 contentPadding,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement,
            FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer, int changed) {
        int defaults = (state == null ? 1 << 2 : 0) | (flingBehavior == null ? 1 << 7 : 0) | 1 << 9;
        LazyGridDslKt.LazyVerticalGrid((GridCells) (Object) columns, modifier, state, (PaddingValues) (Object) contentPadding,
                false, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, null, content, composer,
                0, 0, defaults);
    }

    /** DrawScope.drawPath with a stroke in one colour, full alpha, no filter, default blend mode. */
    public static void drawPath(DrawScope scope, l1.j path, long color, n1.h_2 style) {
        ComposeNames.drawPath(scope, (Path) (Object) path, color, 0f, (DrawStyle) (Object) style, null, 0, 4 | 16 | 32, null);
    }
}
