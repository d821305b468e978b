package libmap;

import android.os.LocaleList;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.core.os.LocaleListCompat;

/** Bridges of libmap/W17.map (generation-B names in unnamed/). */
public final class W17Bridges {
    private W17Bridges() {}

    /** material3 Icon(painter, contentDescription, modifier, tint), every argument given. */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer c, int changed) {
        libmap.w17.IconKt.icon(painter, contentDescription, modifier, tint, c, changed, 0);
    }

    /** LocaleListCompat's implementation, read as a field: the compat list itself. */
    public static LocaleListCompat self(LocaleListCompat list) {
        return list;
    }

    /** The platform LocaleList a LocaleListCompat wraps. */
    public static LocaleList localeList(LocaleListCompat list) {
        return (LocaleList) list.unwrap();
    }
}
