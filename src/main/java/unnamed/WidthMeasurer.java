/*
 * Single-method contract that returns a float width for a given ContextWrapper.
 */
package unnamed;

import android.content.ContextWrapper;

public interface WidthMeasurer {
    float measureWidth(ContextWrapper context);
}
