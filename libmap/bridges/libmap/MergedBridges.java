package libmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** Bridges for R8-merged holders and outlines of generation A (libmap/merged.map). */
public final class MergedBridges {
    private MergedBridges() {}

    /** n9.l_2.J: stringResource(id). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** n9.l_2.K: stringResource(id, formatArgs). */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }

    /** o8.a_2.L: rememberSaveable(inputs, saver, key = null, init). */
    @SuppressWarnings("unchecked")
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed, int defaults) {
        Function0<Object> initializer = init;
        return RememberSaveableKt.rememberSaveable(inputs, (Saver<Object, ?>) saver, (String) null, initializer, composer, changed, defaults);
    }

    /** o8.a_2.T: viewModel(modelClass, owner, key, factory = null, extras). */
    @SuppressWarnings("unchecked")
    public static ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, String key, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel((KClass<ViewModel>) modelClass, owner, key, (ViewModelProvider.Factory) null, extras, composer, 0, 0);
    }

    /** a5.a_2.l: the outline of Updater.set's inserting branch. */
    @SuppressWarnings("unchecked")
    public static void updateAndApply(Object value, Composer composer, Object applied, Function2 block) {
        composer.updateRememberedValue(value);
        composer.apply(applied, block);
    }

    /** a5.a_2.i and s: a string resource read inside its own replace group. */
    public static String groupStringResource(Composer composer, int key, int id, Composer composer2, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer2, 0);
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        return text;
    }

    /** a5.a_2.a: one step of a data-class hashCode. */
    public static int hashStep(String s, int k, int m) {
        return (k + s.hashCode()) * m;
    }

    /** a5.a_2.c: a path builder that starts at (x, y). */
    public static androidx.compose.ui.graphics.vector.PathBuilder pathMoveTo(float x, float y) {
        androidx.compose.ui.graphics.vector.PathBuilder builder = new androidx.compose.ui.graphics.vector.PathBuilder();
        builder.moveTo(x, y);
        return builder;
    }

    /** a5.a_2.b: a spacer of the given height, then the next row's full-width modifier. */
    public static androidx.compose.ui.Modifier spacerThenFillMaxWidth(androidx.compose.ui.Modifier spacerModifier, float space,
            Composer composer, androidx.compose.ui.Modifier modifier, float fraction) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(libmap.fl.SizeKt.height(spacerModifier, space), composer, 0);
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
    }

    /** a5.a_2.p: the body of map { it.trim() }. */
    @SuppressWarnings("unchecked")
    public static void addTrimmed(String s, java.util.ArrayList list) {
        list.add(kotlin.text.StringsKt.trim((CharSequence) s).toString());
    }

    /** a5.a_2.r: string concatenation. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** n9.d_2.B: Modifier.scale(scale). */
    public static androidx.compose.ui.Modifier scaled(float scale) {
        return androidx.compose.ui.draw.ScaleKt.scale(androidx.compose.ui.Modifier.Companion, scale);
    }

    /** n9.d_2.G: Drawable.toBitmap(width, height). */
    public static android.graphics.Bitmap toBitmap(android.graphics.drawable.Drawable drawable, int width, int height) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, width, height, null);
    }

    /** n9.d_2.z: context a + context b. */
    public static kotlin.coroutines.CoroutineContext plusContext(kotlin.coroutines.CoroutineContext a, kotlin.coroutines.CoroutineContext b) {
        return a.plus(b);
    }

    /** n9.l_2.c: Paragraph(...) with no span styles or placeholders (the app's mask defaults the placeholders). */
    public static androidx.compose.ui.text.Paragraph paragraph(String text, androidx.compose.ui.text.TextStyle style, long constraints,
            androidx.compose.ui.unit.Density density, androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver, int maxLines,
            int defaults) {
        return libmap.text.ParagraphKt.paragraph(text, style, constraints, density, fontFamilyResolver,
            kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), maxLines, false);
    }

    /** a5.i_2.o: throw NoSuchElementException(message). */
    public static void throwNoSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** a5.a_2.f: value, checked not null, trimmed. */
    public static String trimmed(Object checked, CharSequence value) {
        java.util.Objects.requireNonNull(checked);
        return kotlin.text.StringsKt.trim(value).toString();
    }
}
