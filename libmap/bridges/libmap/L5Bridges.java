package libmap;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Bridges for libmap/L5.map's names (and the members added elsewhere with it): receiver first, served types. */
public final class L5Bridges {
    private L5Bridges() {}

    public static PathBuilder pathBuilder(int unused, boolean unusedFlag) {
        return new PathBuilder();
    }

    /** StateFlowImpl.updateState(null, value): what MutableStateFlow.setValue does. */
    public static void setStateFlowValue(MutableStateFlow flow, Object expect, Object value) {
        flow.setValue(value);
    }

    public static Alignment alignmentCenterStart() {
        return Alignment.Companion.getCenterStart();
    }

    /** Color.Transparent, Color(0x00000000). */
    public static long colorTransparent() {
        return ColorKt.Color(0);
    }

    /** LocalViewModelStoreOwner.current. */
    public static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
    }

    /** Icons.Filled.Public: routing through a proxy (outbound modes PROXY, NODE, PROFILE). */
    public static ImageVector publicIcon() {
        return androidx.compose.material.icons.filled.PublicKt.getPublic(Icons.Filled.INSTANCE);
    }
}
