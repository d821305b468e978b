package libmap;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.DescriptionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.jvm.functions.Function1;

/** Bridges of libmap/G1.map's library names (the rules and dashboard screens of app.ui.rules.AppRulesKt). */
public final class G1Bridges {
    private G1Bridges() {}

    /** n0.c_2.y: the logs entry's icon on the dashboard. */
    public static ImageVector iconDescription() { return DescriptionKt.getDescription(Icons.Rounded.INSTANCE); }

    /** m2.i0_2.a: TextStyle.copy with the parameters R8 kept (the mask marks the others as defaults). */
    public static TextStyle textStyleCopy(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
                                          long letterSpacing, long lineHeight, Object textIndent, int mask) {
        return libmap.g1.TextStyles.copy(style, color, fontSize, fontWeight, null, null,
            (androidx.compose.ui.text.font.FontFamily) fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null,
            0, 0, lineHeight, (androidx.compose.ui.text.style.TextIndent) textIndent, null, null, 0, 0, null, mask, null);
    }

    /** androidx.compose.ui.viewinterop.a_2.b: AndroidView(factory, modifier, update); a null update takes its default. */
    public static void androidView(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, update == null ? 4 : 0);
    }
}
