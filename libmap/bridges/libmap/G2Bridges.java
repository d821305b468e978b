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

/** Bridges for libmap/G2.map's names: receiver first, served types. */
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

    public static ImageVector checkCircleIcon() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }

    /**
     * Text without fontStyle and onTextLayout, whose eighth argument is the textDecoration or, in the calls that
     * centre their text, a boxed TextAlign (R8 kept one of the two there; the masks mark the other as default).
     */
    public static void textDecoratedOrAligned(String text, Modifier modifier, long color, long fontSize,
            androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily,
            long letterSpacing, Object textDecorationOrAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, androidx.compose.ui.text.TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        androidx.compose.ui.text.style.TextAlign textAlign = textDecorationOrAlign instanceof androidx.compose.ui.text.style.TextAlign
                ? (androidx.compose.ui.text.style.TextAlign) textDecorationOrAlign : null;
        androidx.compose.ui.text.style.TextDecoration textDecoration = textAlign == null
                ? (androidx.compose.ui.text.style.TextDecoration) textDecorationOrAlign : null;
        libmap.m3.TextKt.text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer,
                changed, changed1, defaults);
    }

    /** ButtonDefaults.ContentPadding (a PaddingValuesImpl; the screens hold it as one). */
    public static androidx.compose.foundation.layout.PaddingValuesImpl buttonContentPadding() {
        return (androidx.compose.foundation.layout.PaddingValuesImpl) androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
    }

    /** LazyListScope.item(key) with no content type. */
    public static void lazyItem(androidx.compose.foundation.lazy.LazyListScope scope, Object key, Function3 content) {
        scope.item(key, null, content);
    }

    /** The index of a result column by name (Room's getColumnIndexOrThrow over the app's statement). */
    public static int columnIndex(app.sqlite.SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist.");
    }

    public static kotlin.random.AbstractPlatformRandom defaultRandom() {
        return new kotlin.random.jdk8.PlatformThreadLocalRandom();
    }

    public static java.util.regex.Pattern regexPattern(kotlin.text.Regex regex) {
        return regex.toPattern();
    }

    /** The first match of matcher's pattern in input at or after from, or null. */
    public static kotlin.text.MatchResult findNext(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return new kotlin.text.Regex(matcher.pattern()).find(input, from);
    }

    /** Checkbox without interactionSource. */
    public static void checkbox(boolean checked, kotlin.jvm.functions.Function1 onCheckedChange, Modifier modifier, boolean enabled,
            androidx.compose.material3.CheckboxColors colors, Composer composer, int changed, int defaults) {
        androidx.compose.material3.CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer,
                changed, defaults);
    }

    /** rememberComposableLambda(key, tracked = true, block), typed as the ComposableLambda the top bars take. */
    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableBlock(int key, Object block, Composer composer) {
        return RuntimeBridges.rememberComposableLambda(key, block, composer);
    }
}
