/*
 * Static one-call wrappers over Android's WindowInsets, WindowInsetsAnimation and
 * WindowInsetsController APIs, each passing its arguments straight to a platform constructor or
 * method.
 */
package unnamed;

import android.graphics.Insets;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static android.view.WindowInsetsAnimation.Bounds createBounds(Insets lo, Insets hi) {
        return new android.view.WindowInsetsAnimation.Bounds(lo, hi);
    }

    public static android.view.WindowInsetsAnimation createAnimation(int type, Interpolator interpolator, long duration) {
        return new android.view.WindowInsetsAnimation(type, interpolator, duration);
    }

    public static void noop() {
    }

    public static void setInsets(android.view.WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void clearAppearance(android.view.WindowInsetsController controller, int appearance) {
        // setSystemBarsAppearance takes the new appearance first and the mask second, so 0 with
        // this mask turns off exactly the bits given in appearance.
        controller.setSystemBarsAppearance(0, appearance);
    }

    public static void setLightNavigationBars(android.view.WindowInsetsController controller, int appearance) {
        // Only bits in mask 16 change: each turns on where appearance has it set and off where it
        // does not.
        controller.setSystemBarsAppearance(appearance, 16);
    }

    public static void setLightStatusBars(android.view.WindowInsetsController controller, int appearance) {
        // Same as above, limited to mask 8.
        controller.setSystemBarsAppearance(appearance, 8);
    }

}
