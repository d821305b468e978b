package libmap;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import androidx.activity.ComponentActivity;
import androidx.activity.SystemBarStyle;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function1;

/** Bridges for androidx.activity names (libmap/activity.map). */
public final class ActivityBridges {
    private ActivityBridges() {}

    /** ComponentActivity's default content layout for setContent. */
    public static final ViewGroup.LayoutParams DEFAULT_CONTENT_LAYOUT_PARAMS =
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /** unnamed.BarStyle(detectDarkMode). */
    @SuppressWarnings("unchecked")
    public static SystemBarStyle autoBarStyle(Function1<Object, Object> detectDarkMode) {
        return SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT,
            (Function1<? super Resources, Boolean>) (Function1<?, ?>) detectDarkMode);
    }

    /** unnamed.WindowHelper.configure(window), called on API 29 and above. */
    public static void configureWindow(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

    /** unnamed.SavedStateWriter.saveState: the activity-result registry's saved state. */
    public static Bundle saveState(ComponentActivity activity) {
        Bundle bundle = new Bundle();
        activity.getActivityResultRegistry().onSaveInstanceState(bundle);
        return bundle;
    }

    /**
     * new b4.o_2(kind): R8 merged the app's contracts into one class. 2 picks an image (QrScannerActivity), 3 asks for
     * several permissions (network auto switch), 4 asks for one permission (Boolean result, MainScreen), 5 starts an
     * activity for its result (ActivityResult, the VPN consent).
     */
    public static ActivityResultContract<?, ?> contract(int kind) {
        switch (kind) {
            case 2: return new ActivityResultContracts.GetContent();
            case 3: return new ActivityResultContracts.RequestMultiplePermissions();
            case 4: return new ActivityResultContracts.RequestPermission();
            case 5: return new ActivityResultContracts.StartActivityForResult();
            default: throw new IllegalArgumentException("unknown contract kind " + kind);
        }
    }
}
