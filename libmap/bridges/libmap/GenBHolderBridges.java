package libmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Bridges of generation B's invented holder names in package unnamed (libmap/genb-holders.map): arguments
 * reordered, R8's dropped $changed (always 0) filled in.
 */
public final class GenBHolderBridges {
    private GenBHolderBridges() {}

    /** NodeTraversal.systemUpdateIcon: the icon its caller builds once and keeps here. */
    private static ImageVector systemUpdateIcon;

    public static ImageVector systemUpdateIcon() {
        return systemUpdateIcon;
    }

    public static void setSystemUpdateIcon(ImageVector icon) {
        systemUpdateIcon = icon;
    }

    /** ComposeHelpers.brightnessIcon: an icon its caller builds once and keeps here. */
    private static ImageVector brightnessIcon;

    public static ImageVector brightnessIcon() {
        return brightnessIcon;
    }

    public static void setBrightnessIcon(ImageVector icon) {
        brightnessIcon = icon;
    }

    /** ComposeHelpers.clearIcon: an icon its caller builds once and keeps here. */
    private static ImageVector clearIcon;

    public static ImageVector clearIcon() {
        return clearIcon;
    }

    public static void setClearIcon(ImageVector icon) {
        clearIcon = icon;
    }

    /** ComposeHelpers.iconCacheD: an icon its caller builds once and keeps here. */
    private static ImageVector iconCacheD;

    public static ImageVector iconCacheD() {
        return iconCacheD;
    }

    public static void setIconCacheD(ImageVector icon) {
        iconCacheD = icon;
    }

    /** Effects.launched(composer, key, block): LaunchedEffect(key, block). */
    public static void launchedEffect(Composer c, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, c, 0);
    }

    /** Effects.disposableEffect(keys, effect, composer): DisposableEffect(vararg keys, effect). */
    public static void disposableEffect(Object[] keys, Function1 effect, Composer c) {
        EffectsKt.DisposableEffect(keys, effect, c, 0);
    }

    /** Errors.argumentError(value, suffix, prefix): the IllegalArgumentException of require(), prefix + value + suffix. */
    public static void argumentError(String value, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    /** StringUtils.appendFloat/appendChar: sb.append(value).append(last).toString(), the tail of a toString. */
    public static String appendFloat(StringBuilder sb, float value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    /** StringUtils.appendAndClose: sb.append(value).append(last).toString(). */
    public static String appendObject(StringBuilder sb, Object value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }
}
