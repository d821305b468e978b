/*
 * Switches one Window's status bar between light and dark icon styling by editing the decor view's
 * system UI visibility flags.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowStatusBarStyle extends CompositionNode {

    public final Window window;

    public WindowStatusBarStyle(Window window) {
        super(0);
        this.window = window;
    }

    @Override
    public final void setLightStatusBar(boolean light) {
        if (light) {
            // The light status bar flag only takes effect when the window draws system bar
            // backgrounds and the status bar is not translucent, so both window flags are set
            // first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Read, modify, write back, so other visibility flags are kept.
            int visibility = window.getDecorView().getSystemUiVisibility();
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(visibility);
        } else {
            // Turning light off leaves the window flags from an earlier light call in place.
            int visibility = window.getDecorView().getSystemUiVisibility();
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(visibility);
        }
    }
}
