package libmap;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Bridges of libmap/W12.map's names: generation B's settings sections and profile editor save. */
public final class W12Bridges {
    private W12Bridges() {}

    /** IconButton without a shape: the theme's default shape (the defaults mask already has the shape's bit). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer c, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, c, changed, defaults | 32);
    }

    /** HashHelper.showToast: the app's toast from any thread (posted to the handler's thread). */
    public static void showToast(Context context, String message, unnamed.ToastDuration duration, Handler handler) {
        app.util.ToastHelper.show(context, message,
                duration == unnamed.ToastDuration.Long ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, handler);
    }

    /** ChartDataFactory.buttonContent: the profile editor's save button content. */
    public static Function2 saveButtonContent() {
        return unnamed.SettingsRowContentsKt.getSaveButtonContent();
    }

    /**
     * CompositionKeys.provideDefaults(0, composer): the argument-less composable SettingsSectionsLambda's app settings
     * section (kind 2, the settings tab's) draws between the theme style and language rows. Its body is in no source
     * (by its place and the settings_dashboard_mascot strings ComposeSlotLambda2 15/16 draw, the dashboard picture
     * row); nothing in the build reads that picture (MascotStore and MascotPhoto are declared nowhere, the dashboard
     * draws none), so the row is left out: nothing is drawn.
     */
    public static void provideDefaults(int changed, Composer c) {
    }
}
