package libmap;

import kotlin.collections.builders.ListBuilder;
import kotlin.ranges.IntProgression;

/** Bridges for libmap/G3.map's names: receiver first, served types. */
public final class G3Bridges {
    private G3Bridges() {}

    /** n0.c_2.n: buildList's builder (createListBuilder()). */
    @SuppressWarnings("rawtypes")
    public static ListBuilder listBuilder() {
        return new ListBuilder();
    }

    /** r8.d_2(first, last, step): the progression from first to last by step. */
    public static IntProgression intProgression(int first, int last, int step) {
        return IntProgression.Companion.fromClosedRange(first, last, step);
    }

    /** app.animation.FrameSource(packed): the boxed IntOffset. */
    public static androidx.compose.ui.unit.IntOffset intOffset(long packed) {
        return G3IntOffset.box(packed);
    }

    /** m2.f_2(text, spanStyles, defaults): AnnotatedString(text) with empty span and paragraph styles. */
    public static androidx.compose.ui.text.AnnotatedString annotatedString(String text, java.util.List spanStyles, int defaults) {
        return new androidx.compose.ui.text.AnnotatedString(text, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    /** util.DrawableUtils.toBitmap(drawable, width, height): Drawable.toBitmap with the default config. */
    public static android.graphics.Bitmap toBitmap(android.graphics.drawable.Drawable drawable, int width, int height) {
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, width, height, null);
    }

    /** icons.IconsOutlined.image for an AndroidImageBitmap (graphics.BitmapImage). */
    public static void croppedImage(androidx.compose.ui.graphics.AndroidImageBitmap bitmap, String contentDescription,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Material3Bridges.croppedImage(bitmap, contentDescription, modifier, composer, changed, defaults);
    }

    /** g9.b_2.b(duration, unit): OkHttp's checkDuration for a timeout, in milliseconds. */
    public static int checkDuration(long duration, java.util.concurrent.TimeUnit unit) {
        return okhttp3.internal.Util.checkDuration("timeout", duration, unit);
    }

    /** owners.EntryOwners.provide: NavBackStackEntry.LocalOwnersProvider (the entry arrives under its alias type). */
    public static void localOwnersProvider(Object entry, androidx.compose.runtime.saveable.SaveableStateHolder holder,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider(
            (androidx.navigation.NavBackStackEntry) entry, holder, content, composer, changed);
    }
}
