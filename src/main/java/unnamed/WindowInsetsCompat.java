/*
 * Thin subclass that passes a host plus either platform insets or another compat instance straight
 * to WindowInsetsBase.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompat extends WindowInsetsBase {
    public WindowInsetsCompat(InsetsHost host, WindowInsets other) {
        super(host, other);
    }

    public WindowInsetsCompat(InsetsHost host, WindowInsetsCompat other) {
        super(host, other);
    }
}
