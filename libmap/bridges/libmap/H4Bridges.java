package libmap;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TabPosition;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.KeyboardType;
import androidx.compose.ui.text.style.TextOverflow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Bridges for the names of libmap/H4.map (and members added to other maps). */
public final class H4Bridges {
    private H4Bridges() {
    }

    /** A nav controller with the compose navigators, as rememberNavController creates it. */
    private static NavHostController createNavController(Context context) {
        NavHostController controller = new NavHostController(context);
        controller.getNavigatorProvider().addNavigator(new ComposeNavGraphNavigator(controller.getNavigatorProvider()));
        controller.getNavigatorProvider().addNavigator(new ComposeNavigator());
        controller.getNavigatorProvider().addNavigator(new DialogNavigator());
        return controller;
    }

    /** new androidx.lifecycle.p0_2(context, kind): rememberNavController's init lambda. */
    public static Function0<NavHostController> navControllerInit(Context context, int kind) {
        return () -> createNavController(context);
    }

    /** new a0.i0_2(context, kind): NavControllerSaver's restore lambda (a new controller given the saved state). */
    public static Function1<Bundle, NavHostController> navControllerRestore(Context context, int kind) {
        return state -> {
            NavHostController controller = createNavController(context);
            controller.restoreState(state);
            return controller;
        };
    }

    /**
     * new f0.y0_2(defaults): KeyboardOptions' defaults constructor as R8 left it, the one explicit value folded in: the
     * keyboard type (bit 2 clear) is a number pad (the rule set's auto-update interval).
     */
    public static KeyboardOptions keyboardOptions(int defaults) {
        return (KeyboardOptions) (Object) new libmap.h4.KeyboardOptionsCtor(0, null, 3, 0, null, null, null, defaults, null);
    }

    /** f0.w0_2.c: ClickableText; R8 folded its defaults in (modifier, soft wrap, overflow, max lines, onTextLayout). */
    public static void clickableText(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap, int overflow,
            int maxLines, Function1 onTextLayout, Function1 onClick, Composer composer, int changed) {
        libmap.h4.ClickableTextKt.clickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick, composer,
            changed, 2 | 8 | 16 | 32 | 64);
    }

    /** new f0.y1_2(tabPosition, kind): the composed factory of TabRowDefaults.tabIndicatorOffset(tabPosition). */
    public static Function3<Modifier, Composer, Integer, Modifier> tabIndicatorOffset(TabPosition tabPosition, int kind) {
        return (modifier, composer, changed) -> TabRowDefaults.INSTANCE.tabIndicatorOffset(modifier, tabPosition);
    }

    /** e1.a_2.a: Modifier.composed(factory) without inspector info. */
    public static Modifier composed(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }

    /** r2.p_2.c: FontFamily.Monospace. */
    public static FontFamily monospace() {
        return FontFamily.Companion.getMonospace();
    }

    /** new m2.i0_2(...): a TextStyle from the given values, every other field (and each masked one) at its default. */
    public static TextStyle textStyle(long color, long fontSize, FontWeight fontWeight, Object fontFamily, long letterSpacing,
            int textAlign, long lineHeight, int mask) {
        return libmap.g1.TextStyles.copy(TextStyle.Companion.getDefault(), color, fontSize, fontWeight, null, null,
            (FontFamily) fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, textAlign, 0, lineHeight, null,
            null, null, 0, 0, null, mask, null);
    }

    /** p0.w3_2.h: a dialog's dismiss TextButton (w3_2.i's defaults); its content (folded in by R8) is the Cancel text. */
    public static void cancelTextButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors,
            Object contentPadding, Object border, Composer composer, int changed) {
        Function3<Object, Composer, Integer, Unit> content = (scope, c, ch) -> {
            libmap.m3.TextKt.text(StringResources_androidKt.stringResource(android.R.string.cancel, c, 0), null, 0L, 0L, null,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            return Unit.INSTANCE;
        };
        ButtonKt.TextButton(onClick, modifier, enabled,
            (androidx.compose.ui.graphics.Shape) shape, (androidx.compose.material3.ButtonColors) colors, null, null,
            (androidx.compose.foundation.layout.PaddingValues) contentPadding, null,
            (Function3) ComposableLambdaKt.composableLambdaInstance(-1, false, content), composer, changed, 510);
    }

    /** ListScope.item(key, content) with the defaults mask R8 left (the content type takes its default, null). */
    public static void lazyItem(androidx.compose.foundation.lazy.LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.item(key, null, content);
    }

    /** ComposeNodeLinker.compare(value, value): a key lambda's result, the value itself. */
    public static Object sameValue(String value, String same) {
        return value;
    }
}
