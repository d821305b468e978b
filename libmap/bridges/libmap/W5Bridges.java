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
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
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

    /** mq1.a(c): LocalViewModelStoreOwner.current. */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer c) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(c, 0);
    }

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
        return SnapshotStateKt.mutableStateOf$default(value, null, 2, null);
    }

    /** c53.C(value, c): rememberUpdatedState(value). */
    public static State rememberUpdatedState(Object value, Composer c) {
        return SnapshotStateKt.rememberUpdatedState(value, c, 0);
    }

    /** sp.s(flow, c): flow.collectAsState() (its default context). */
    public static State collectAsState(StateFlow flow, Composer c) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, c, 0, 0);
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
    public static Brush shaderBrush(Shader shader) {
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

    static Object field(Class<?> owner, String name, Object target) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner.getName() + "." + name, e);
        }
    }
}
