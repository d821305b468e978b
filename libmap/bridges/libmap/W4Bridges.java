package libmap;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.Stroke;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.Pair;
import libmap.w4.BrushCompanion;
import libmap.w4.Dashed;
import libmap.w4.SizedContext;
import libmap.w4.StrokeDefault;

/**
 * Bridges of W4's names (libmap/W4.map): generation B's liquid-glass drawing (corner sizes, gradients, the
 * inlined clipPath { } of a draw pass, DrawScope's $default draws).
 */
public final class W4Bridges {
    private W4Bridges() {}

    /** CacheDrawScope.c: the scope itself (its cache parameters' size and layout direction are the scope's). */
    public static CacheDrawScope cacheScope(CacheDrawScope scope) {
        return scope;
    }

    /** DrawContext.holder: the context itself (the inlined clipPath { } reads its size, canvas and transform). */
    public static DrawContext drawContext(DrawContext context) {
        return context;
    }

    public static CornerSize percentCornerSize(float percent) {
        return CornerSizeKt.CornerSize((int) percent);
    }

    public static CornerSize dpCornerSize(float size) {
        return Dashed.cornerSizeDp(size);
    }

    public static void addRect(Path path, Rect rect) {
        path.addRect(rect, Path.Direction.CounterClockwise);
    }

    public static void addRoundRect(Path path, RoundRect rect) {
        path.addRoundRect(rect, Path.Direction.CounterClockwise);
    }

    public static void addPath(Path path, Path other) {
        Dashed.addPath(path, other, 0L, 2, null);
    }

    /** A linear gradient over colors (stops null: evenly spread) from start to end, clamped. */
    public static Brush linearGradient(List colors, List stops, long start, long end) {
        if (stops == null) return brushes().linearGradient(colors, start, end, 0);
        Pair[] pairs = new Pair[colors.size()];
        for (int i = 0; i < pairs.length; i++) pairs[i] = new Pair(stops.get(i), colors.get(i));
        return brushes().linearGradientStops(pairs, start, end, 0);
    }

    private static BrushCompanion brushes() {
        return (BrushCompanion) (Object) Brush.Companion;
    }

    public static Brush radialGradient(List colors, long center, float radius) {
        return brushes().radialGradient(colors, center, radius, 0);
    }

    /** A gradient stop: fraction to color. */
    public static Pair stop(long color, Float fraction) {
        return new Pair(fraction, new libmap.w4.BoxedColor(color));
    }

    public static Stroke stroke(float width, float miter, int cap, int join, int mask) {
        return (Stroke) (Object) new StrokeDefault(width, miter, cap, join, null, mask, null);
    }

    public static void drawPath(DrawScope scope, Path path, Brush brush, float alpha, Stroke style, int mask) {
        Dashed.drawPath(scope, path, brush, alpha, style, null, 0, mask, null);
    }

    public static void drawRect(DrawScope scope, Brush brush, long topLeft, long size, float alpha, DrawStyle style,
            ColorFilter colorFilter, int blendMode, int mask) {
        Dashed.drawRect(scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask, null);
    }

    /** A line in a brush; the cap is the default (butt) one. */
    public static void drawLine(DrawScope scope, Brush brush, long start, long end, float strokeWidth, float alpha,
            int blendMode, int mask) {
        Dashed.drawLine(scope, brush, start, end, strokeWidth, 0, null, alpha, null, blendMode, mask, null);
    }

    /** The end of an inlined clipPath { }: the canvas restored, the draw size put back. */
    public static void restore(DrawContext context, long size) {
        context.getCanvas().restore();
        ((SizedContext) (Object) context).setSize(size);
    }

    /** The DrawContext a DrawScope's transform was made for (CanvasDrawScope's asDrawTransform keeps it). */
    public static Object transformContext(DrawTransform transform) {
        try {
            Field f = transform.getClass().getDeclaredField("$this_asDrawTransform");
            f.setAccessible(true);
            return f.get(transform);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no DrawContext behind " + transform, e);
        }
    }

    /** Size.toString's numbers: one decimal (GeometryUtils.toStringAsFixed(value, 1)). */
    public static String formatDimension(float value) {
        return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
    }

    /** rememberScrollState() (initial 0, R8 dropped $changed). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(androidx.compose.runtime.Composer c) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, c, 0, 1);
    }

    /** Modifier.verticalScroll(state, enabled): the default fling, not reversed. */
    public static androidx.compose.ui.Modifier verticalScroll(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.ScrollState state, boolean enabled) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }

    /** staticCompositionLocalOf(defaultFactory). */
    public static androidx.compose.runtime.ProvidableCompositionLocal staticLocal(kotlin.jvm.functions.Function0 defaultFactory) {
        return androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }

    /* ---------------------------------------------------------------- navigation */

    /** ComposeBox.reset(): back one destination (popBackStack, its result unused). */
    public static void popBack(androidx.navigation.NavHostController navigator) {
        navigator.popBackStack();
    }

    public static void navigateTo(androidx.navigation.NavHostController navigator, String route) {
        navigator.navigate(route, null, null);
    }

    private static Object navField(androidx.navigation.NavController navigator, String name) {
        try {
            Field f = androidx.navigation.NavController.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(navigator);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("NavController." + name, e);
        }
    }

    /** NavController's private back callback. */
    public static androidx.activity.OnBackPressedCallback backCallback(androidx.navigation.NavHostController navigator) {
        return (androidx.activity.OnBackPressedCallback) navField(navigator, "onBackPressedCallback");
    }

    /** NavController's private enableOnBackPressedCallback. */
    public static boolean backCallbackWanted(androidx.navigation.NavHostController navigator) {
        return (Boolean) navField(navigator, "enableOnBackPressedCallback");
    }

    /** NavController's private implementation (back queue, navigator provider). */
    public static androidx.navigation.internal.NavControllerImpl navState(androidx.navigation.NavHostController navigator) {
        return (androidx.navigation.internal.NavControllerImpl) navField(navigator, "impl");
    }

    /* ---------------------------------------------------------------- the profile editor */

    /** BasicTextField(value, onValueChange, ...) with readOnly false (R8 dropped the constant). */
    public static void basicTextField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions,
            androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.text.input.VisualTransformation visualTransformation, kotlin.jvm.functions.Function1 onTextLayout,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Brush cursorBrush,
            kotlin.jvm.functions.Function3 decorationBox, androidx.compose.runtime.Composer c, int changed, int changed1, int defaults) {
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle,
                keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
                cursorBrush, decorationBox, c, changed, changed1, defaults);
    }

    /** LocalViewModelStoreOwner.current (null when none is provided). */
    public static androidx.lifecycle.ViewModelStoreOwner localViewModelStoreOwner(androidx.compose.runtime.Composer c) {
        return androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(c, 0);
    }

    public static androidx.compose.ui.text.font.FontFamily monospace() {
        return androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
    }

    /** TextStyle(...) through its $default constructor: the given values where the mask leaves them, defaults elsewhere. */
    public static androidx.compose.ui.text.TextStyle textStyle(long color, long fontSize, androidx.compose.ui.text.font.FontWeight fontWeight,
            androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, int textAlign, long lineHeight, int mask) {
        return (androidx.compose.ui.text.TextStyle) (Object) new libmap.w4.TextStyleDefault(color, fontSize, fontWeight, null, null,
                fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null, null, null, 0, 0,
                null, mask, null);
    }

    /* ---------------------------------------------------------------- the settings sections */

    /** SettingItem(title, subtitle, icon, value, enabled, onClick, trailing): widgets.SettingsWidgets', same parameters. */
    public static void settingItem(String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, String value,
            boolean enabled, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 trailing,
            androidx.compose.runtime.Composer c, int changed, int defaults) {
        widgets.SettingsWidgets.SettingItem(title, subtitle, (r1.e_2) (Object) icon, value, enabled, onClick, trailing, c, changed, defaults);
    }

    /**
     * SwitchSettingItem(title, subtitle, icon, checked, enabled, onCheckedChange): widgets.SettingsWidgets' has no
     * enabled (the row is always enabled); the defaults mask drops its bit, the changed flags are left to comparison.
     */
    public static void switchSettingItem(String title, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon,
            boolean checked, boolean enabled, kotlin.jvm.functions.Function1 onCheckedChange, androidx.compose.runtime.Composer c,
            int changed, int defaults) {
        int mask = (defaults & 0xF) | ((defaults >> 5) & 1) << 4;
        widgets.SettingsWidgets.SwitchSettingItem(title, subtitle, (r1.e_2) (Object) icon, checked, onCheckedChange, c, 0, mask);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector paletteIcon;
    private static androidx.compose.ui.graphics.vector.ImageVector powerIcon;

    public static androidx.compose.ui.graphics.vector.ImageVector paletteIcon() { return paletteIcon; }
    public static void setPaletteIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { paletteIcon = icon; }
    public static androidx.compose.ui.graphics.vector.ImageVector powerIcon() { return powerIcon; }
    public static void setPowerIcon(androidx.compose.ui.graphics.vector.ImageVector icon) { powerIcon = icon; }
}
