/*
 * Maps Handle ordinals to switch case numbers: ordinals 0, 1 and 2 map to 1, 2 and 3, and any
 * other entries stay 0. Each store is guarded by NoSuchFieldError, so a missing constant leaves
 * its slot at 0.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public abstract class CursorTypeSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[Handle.values().length];
        try {
            Handle type = Handle.Cursor;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Handle type = Handle.Cursor;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Handle type = Handle.Cursor;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
