package libmap;

import android.graphics.Bitmap;
import android.graphics.Shader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.BrushKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.res.ImageVectorCache;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.StateFlow;

/** Static bridges of libmap/W5.map (generation B screens: AndroidContextUtil.kt and its neighbours). */
public final class W5Bridges {
    private W5Bridges() {}

    /** LayoutDefaults.spacing: the 8.0f (dp) spacing unnamed/LayoutDefaults.java declares. */
    public static float layoutSpacing() {
        return 8.0f;
    }

    /* ---------------------------------------------------------------- view models */

    /** d53.E: viewModel(modelClass, owner, key, factory, extras) without its $changed and $default. */
    public static ViewModel viewModel(KClass modelClass, ViewModelStoreOwner owner, String key, ViewModelProvider.Factory factory,
                                      CreationExtras extras, Composer c) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, c, 0, 0);
    }

    /** m53.w(owner): the owner's default creation extras (viewModel's default argument). */
    public static CreationExtras defaultExtras(ViewModelStoreOwner owner) {
        return owner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
            : CreationExtras.Empty.INSTANCE;
    }

    /* ---------------------------------------------------------------- states */

    /** c53.z(value): mutableStateOf(value) with the default policy. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** c53.C(value, c): rememberUpdatedState(value). */
    public static State rememberUpdatedState(Object value, Composer c) {
        return SnapshotStateKt.rememberUpdatedState(value, c, 0);
    }

    /** sp.s(flow, c): flow.collectAsState() (its default context). */
    public static State collectAsState(StateFlow flow, Composer c) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, c, 0, 0);
    }

    /** xs0.g(effect, c): SideEffect(effect). */
    public static void sideEffect(kotlin.jvm.functions.Function0 effect, Composer c) {
        androidx.compose.runtime.EffectsKt.SideEffect(effect, c, 0);
    }

    /** xs0.a(key1, key2, effect, c): DisposableEffect(key1, key2, effect). */
    public static void disposableEffect(Object key1, Object key2, kotlin.jvm.functions.Function1 effect, Composer c) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key1, key2, effect, c, 0);
    }

    /** yp.F(color, c): CardDefaults.cardColors(containerColor = color), the other colors their defaults. */
    public static androidx.compose.material3.CardColors cardColors(long containerColor, Composer c) {
        return libmap.w5.Cards.INSTANCE.cardColors(containerColor, 0L, 0L, 0L, c, 0, 14);
    }

    /* ---------------------------------------------------------------- throw helpers */

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /* ---------------------------------------------------------------- painterResource's pieces */

    private static ImageVector visibilityIcon;

    /** d53.c: the Rounded.Visibility icon, built on first use by RuleSetHubCardContent and kept. */
    public static ImageVector visibilityIcon() {
        return visibilityIcon;
    }

    public static void setVisibilityIcon(ImageVector icon) {
        visibilityIcon = icon;
    }

    /** sq(image): BitmapPainter(image) with its default source rectangle and filter quality. */
    public static BitmapPainter bitmapPainter(ImageBitmap image) {
        return libmap.w5.Painters.bitmapPainter(image, 0L, 0L, 0, 14, null);
    }

    /** vs(shader): ShaderBrush(shader). */
    public static androidx.compose.ui.graphics.ShaderBrush shaderBrush(Shader shader) {
        return BrushKt.ShaderBrush(shader);
    }

    /** v3.a(parser, data): the path nodes of a path string. */
    public static List parsePath(PathParser parser, String data) {
        return parser.parsePathString(data).toNodes();
    }

    /** p91.a: ImageVectorCache's private map (Key -> WeakReference of the entry). */
    public static HashMap imageVectorCacheMap(ImageVectorCache cache) {
        return (HashMap) field(ImageVectorCache.class, "map", cache);
    }

    /* ---------------------------------------------------------------- the vector XML parser */

    /** k43.w(image, c): rememberVectorPainter(image). */
    public static androidx.compose.ui.graphics.painter.Painter rememberVectorPainter(ImageVector image, Composer c) {
        return androidx.compose.ui.graphics.vector.VectorPainterKt.rememberVectorPainter(image, c, 0);
    }

    /** l91.i: ImageVector.Builder's private stack of open groups. */
    public static java.util.ArrayList builderNodes(ImageVector.Builder builder) {
        return (java.util.ArrayList) field(ImageVector.Builder.class, "nodes", builder);
    }

    /** l91.k: ImageVector.Builder's private consumed flag (set once build() ran). */
    public static boolean builderConsumed(ImageVector.Builder builder) {
        return (Boolean) field(ImageVector.Builder.class, "isConsumed", builder);
    }

    private static Class<?> groupParamsClass() throws ClassNotFoundException {
        return Class.forName("androidx.compose.ui.graphics.vector.ImageVector$Builder$GroupParams");
    }

    /** k91(...): a Builder.GroupParams with no children yet. */
    public static Object groupParams(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY,
                                     float translationX, float translationY, List clipPathData, int mask) {
        try {
            java.lang.reflect.Constructor<?> c = groupParamsClass().getDeclaredConstructor(String.class, float.class, float.class,
                float.class, float.class, float.class, float.class, float.class, List.class, List.class);
            c.setAccessible(true);
            return c.newInstance(name, rotate, pivotX, pivotY, scaleX, scaleY, translationX, translationY, clipPathData,
                new java.util.ArrayList<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ImageVector.Builder.GroupParams", e);
        }
    }

    private static Object group(Object params, String name) {
        try {
            return field(groupParamsClass(), name, params);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("ImageVector.Builder.GroupParams", e);
        }
    }

    public static String groupName(Object g) { return (String) group(g, "name"); }
    public static float groupRotate(Object g) { return (Float) group(g, "rotate"); }
    public static float groupPivotX(Object g) { return (Float) group(g, "pivotX"); }
    public static float groupPivotY(Object g) { return (Float) group(g, "pivotY"); }
    public static float groupScaleX(Object g) { return (Float) group(g, "scaleX"); }
    public static float groupScaleY(Object g) { return (Float) group(g, "scaleY"); }
    public static float groupTranslationX(Object g) { return (Float) group(g, "translationX"); }
    public static float groupTranslationY(Object g) { return (Float) group(g, "translationY"); }
    public static List groupClipPathData(Object g) { return (List) group(g, "clipPathData"); }
    public static List groupChildren(Object g) { return (List) group(g, "children"); }

    /** jz3(...): a VectorPath (its public constructor takes the value classes' marker). */
    public static androidx.compose.ui.graphics.vector.VectorPath vectorPath(String name, List pathData, int pathFillType, Brush fill,
            float fillAlpha, Brush stroke, float strokeAlpha, float strokeLineWidth, int strokeLineCap, int strokeLineJoin,
            float strokeLineMiter, float trimPathStart, float trimPathEnd, float trimPathOffset) {
        try {
            // the public constructor takes the value classes' DefaultConstructorMarker (synthetic: javac does not see it)
            java.lang.reflect.Constructor<?> c = androidx.compose.ui.graphics.vector.VectorPath.class.getConstructor(String.class,
                List.class, int.class, Brush.class, float.class, Brush.class, float.class, float.class, int.class, int.class,
                float.class, float.class, float.class, float.class, kotlin.jvm.internal.DefaultConstructorMarker.class);
            return (androidx.compose.ui.graphics.vector.VectorPath) c.newInstance(name, pathData, pathFillType, fill, fillAlpha,
                stroke, strokeAlpha, strokeLineWidth, strokeLineCap, strokeLineJoin, strokeLineMiter, trimPathStart, trimPathEnd,
                trimPathOffset, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("VectorPath", e);
        }
    }

    /** wb(parser): AndroidVectorParser(parser) with no configuration flags yet. */
    public static androidx.compose.ui.graphics.vector.compat.AndroidVectorParser vectorParser(org.xmlpull.v1.XmlPullParser parser) {
        return new androidx.compose.ui.graphics.vector.compat.AndroidVectorParser(parser, 0);
    }

    /** wb.c(flags): AndroidVectorParser.updateConfig (private): ORs the flags into its config. */
    public static void updateConfig(androidx.compose.ui.graphics.vector.compat.AndroidVectorParser parser, int flags) {
        parser.setConfig(parser.getConfig() | flags);
    }

    /** wb.a(array, theme, name, index): getNamedComplexColor with default color 0. */
    public static androidx.core.content.res.ComplexColorCompat namedComplexColor(
            androidx.compose.ui.graphics.vector.compat.AndroidVectorParser parser, android.content.res.TypedArray array,
            android.content.res.Resources.Theme theme, String name, int index) {
        return parser.getNamedComplexColor(array, theme, name, index, 0);
    }

    public static int[] vectorStyleable() {
        return androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY();
    }

    public static int[] groupStyleable() {
        return androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_GROUP();
    }

    public static int[] pathStyleable() {
        return androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_PATH();
    }

    public static int[] clipPathStyleable() {
        return androidx.compose.ui.graphics.vector.compat.AndroidVectorResources.INSTANCE.getSTYLEABLE_VECTOR_DRAWABLE_CLIP_PATH();
    }

    /** et2.a: ResourceIdCache's private map (resource id -> TypedValue). */
    public static androidx.collection.MutableIntObjectMap resourceIdMap(androidx.compose.ui.res.ResourceIdCache cache) {
        return (androidx.collection.MutableIntObjectMap) field(androidx.compose.ui.res.ResourceIdCache.class, "resIdPathMap", cache);
    }

    /** IntMap.d(key): the slot a key is stored in, taken for an insert (MutableIntObjectMap.findAbsoluteInsertIndex, private). */
    public static int insertIndex(androidx.collection.MutableIntObjectMap map, int key) {
        try {
            java.lang.reflect.Method m = androidx.collection.MutableIntObjectMap.class.getDeclaredMethod("findAbsoluteInsertIndex", int.class);
            m.setAccessible(true);
            return (Integer) m.invoke(map, key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MutableIntObjectMap.findAbsoluteInsertIndex", e);
        }
    }

    static Object field(Class<?> owner, String name, Object target) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }

    /* ---------------------------------------------------------------- W5b: AndroidContextUtil's helpers */

    /** vj.b(context): the op package name app-op checks use (AppOpsManagerCompat.Api29Impl.getOpPackageName). */
    public static String opPackageName(android.content.Context context) {
        return context.getOpPackageName();
    }

    /** vz1.a: the default view model factory (reflective construction of a no-argument view model). */
    public static ViewModelProvider.Factory defaultFactory() {
        return androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory.INSTANCE;
    }

    /** pe0.b: CreationExtras.Empty. */
    public static CreationExtras emptyExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /** new sm0(owner, factory, extras): ViewModelProvider.create(owner, factory, extras). */
    public static ViewModelProvider viewModelProvider(ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras) {
        return ViewModelProvider.create(owner, factory, extras);
    }

    /** sm0.s(modelClass, key): the provider's view model of that class under that key. */
    @SuppressWarnings("unchecked")
    public static ViewModel getViewModel(ViewModelProvider provider, KClass modelClass, String key) {
        return provider.get(key, modelClass);
    }

    /** StringUtils.trimmed(s, s): the string without its leading and trailing blanks. */
    public static String trimmed(String s, String name) {
        return kotlin.text.StringsKt.trim((CharSequence) s).toString();
    }

    /** pb2.y(path, x, y, dx): close the subpath, move to (x, y), draw a horizontal line by dx. */
    public static void closeMoveHorizontal(androidx.compose.ui.graphics.vector.PathBuilder path, float x, float y, float dx) {
        path.close();
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
    }

    /* ---------------------------------------------------------------- the hub card's buttons */

    /** ht.e: outlinedButtonColors(container, content, disabledContainer, disabledContent) without the container
     * colours, which R8 dropped from the call (defaults bits 0 and 2 are always set). */
    public static androidx.compose.material3.ButtonColors outlinedButtonColors(long contentColor, long disabledContentColor,
            Composer c, int defaults) {
        return libmap.w5.OutlinedColors.INSTANCE.colors(0L, contentColor, 0L, disabledContentColor, c, 0, defaults);
    }

    /** xq.j: OutlinedButton; elevation, border and interactionSource stay at their defaults (the caller's mask). */
    public static void outlinedButton(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
            boolean enabled, androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.ButtonColors colors,
            androidx.compose.foundation.layout.PaddingValues contentPadding, kotlin.jvm.functions.Function3 content,
            Composer c, int changed, int defaults) {
        androidx.compose.material3.ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, null,
                contentPadding, null, content, c, changed, defaults | 0x160);
    }

    /** a84.j: PaddingValues(all.dp). */
    public static androidx.compose.foundation.layout.PaddingValues paddingValues(int all) {
        return libmap.w5.Paddings.all((float) all);
    }

    /* ---------------------------------------------------------------- W5d: the hub's search field */

    /** rf1.i: TextField(String); R8 dropped arguments that the caller's masks default (the b/o parameters are unused). */
    public static void textField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
            boolean b3, Object o4, Object o5, kotlin.jvm.functions.Function2 placeholder, kotlin.jvm.functions.Function2 leadingIcon,
            Object o8, Object o9, Object o10, Object o11, Object o12, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.material3.TextFieldColors colors, Composer c, int changed,
            int changed1, int defaults) {
        androidx.compose.material3.TextFieldKt.TextField(value, onValueChange, modifier, false, false, null, null, placeholder,
            leadingIcon, null, null, null, null, false, null, null, null, singleLine, maxLines, minLines, null, shape, colors, c,
            changed, changed1, 0, defaults);
    }

    /**
     * pe1.Q: TextFieldDefaults.colors with the focused and unfocused text, indicator and container colours and the cursor
     * colour; every other colour (and the two trailing values, which the caller leaves 0) takes its default.
     */
    public static androidx.compose.material3.TextFieldColors textFieldColors(long focusedText, long unfocusedText,
            long focusedIndicator, long unfocusedIndicator, long focusedContainer, long unfocusedContainer, long cursor, long c7,
            long c8, Composer c, int defaults) {
        int kept = (1 << 0) | (1 << 1) | (1 << 4) | (1 << 5) | (1 << 8) | (1 << 11) | (1 << 12);
        return libmap.w5.TextFieldColorDefaults.INSTANCE.colors(focusedText, unfocusedText, 0L, 0L, focusedContainer,
            unfocusedContainer, 0L, 0L, cursor, 0L, null, focusedIndicator, unfocusedIndicator, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, c, 0, 0, 0, 0, 0, ~kept,
            0x7FF);
    }
}
