/*
 * Toggles light status-bar and navigation-bar appearance for a window. It uses either the decor
 * view's legacy system UI visibility bits or the platform WindowInsetsController.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerImpl extends CompositionNode {
    public final WindowInsetsController insetsController;
    public final Window mWindow;

    public WindowInsetsControllerImpl(Window window) {
        super(0);
        WindowInsetsController controller = window.getInsetsController();
        this.insetsController = controller;
        this.mWindow = window;
    }

    /**
     * The window path is taken whenever mWindow is non-null, which the constructor sets on every
     * call, and it edits the legacy mask before the controller path runs. Example: setLightStatusBars(true) ORs 8192 into the
     * decor view's visibility, and false ANDs the visibility with ~8192 to clear that bit. The
     * controller path sets the appearance mask, or clears it through WindowInsetsHelper.
     */
    public final void applyAppearanceFlags(int legacyFlagMask, int appearanceFlagMask, boolean value) {
        Window window = this.mWindow;
        if (window != null) {
            if (value) {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(legacyFlagMask | decorView.getSystemUiVisibility());
            } else {
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(((~legacyFlagMask)) & decorView.getSystemUiVisibility());
            }
        }
        if (value) {
            this.insetsController.setSystemBarsAppearance(appearanceFlagMask, appearanceFlagMask);
        } else {
            WindowInsetsHelper.clearAppearance(this.insetsController, appearanceFlagMask);
        }
    }

    @Override
    public void setLightNavigationBars(boolean isLight) {
        applyAppearanceFlags(16, 16, isLight);
    }

    @Override
    public void setLightStatusBars(boolean isLight) {
        applyAppearanceFlags(8192, 8, isLight);
    }
}
