/*
 * Window policy that passes the window's current attributes to LayoutParamsHelper.adjust.
 */
package unnamed;

import android.view.Window;

public class WindowAttributesPolicy extends WindowPolicy {
    @Override
    public void apply(Window window) {
        LayoutParamsHelper.adjust(window.getAttributes());
    }
}
