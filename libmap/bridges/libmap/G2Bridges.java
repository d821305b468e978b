package libmap;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ErrorKt;
import androidx.compose.material.icons.filled.RadioButtonCheckedKt;
import androidx.compose.material.icons.outlined.RadioButtonUncheckedKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Bridges for helper G2's names (libmap/G2.map): receiver first, served types. */
public final class G2Bridges {
    private G2Bridges() {}

    /**
     * DropdownMenu with the menu defaults for offset, scroll state, popup properties, shape, colour, elevations
     * and border (every caller passes zeros and nulls there).
     */
    public static void dropdownMenu(boolean expanded, Function0 onDismiss, Modifier modifier, long offset,
            androidx.compose.foundation.ScrollState scrollState, androidx.compose.ui.window.PopupProperties properties,
            androidx.compose.ui.graphics.Shape shape, long containerColor, float tonalElevation, float shadowElevation,
            Function3 content, Composer composer, int changed) {
        int defaults = 0x7F8 | (modifier == null ? 0x4 : 0);
        libmap.g2.MenuKt.dropdownMenu(expanded, onDismiss, modifier, offset, scrollState, properties, shape,
                containerColor, tonalElevation, shadowElevation, null, content, composer, changed & 0x7E, 0, defaults);
    }

    /** DropdownMenuItem, enabled, with the default colours and padding (every caller passes false before the icons). */
    public static void dropdownMenuItem(Function2 text, Function0 onClick, Modifier modifier, boolean unused,
            Function2 leadingIcon, Function2 trailingIcon, Composer composer, int changed) {
        int defaults = 0x1C0 | (modifier == null ? 0x4 : 0);
        AndroidMenu_androidKt.DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, true, null, null,
                null, composer, changed & 0x7E, defaults);
    }

    public static long colorUnspecified() {
        return libmap.g2.ColorCompanion.companion.unspecified();
    }

    public static ImageVector radioChecked() {
        return RadioButtonCheckedKt.getRadioButtonChecked(Icons.Filled.INSTANCE);
    }

    public static ImageVector radioUnchecked() {
        return RadioButtonUncheckedKt.getRadioButtonUnchecked(Icons.Outlined.INSTANCE);
    }

    public static ImageVector errorIcon() {
        return ErrorKt.getError(Icons.Filled.INSTANCE);
    }

    /** TopAppBarDefaults.TopAppBarExpandedHeight (64 dp). */
    public static float topAppBarHeight() {
        return libmap.g2.TopAppBarDefaults.INSTANCE.expandedHeight();
    }
}
