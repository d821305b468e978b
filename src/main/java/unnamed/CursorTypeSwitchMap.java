/*
 * Maps CursorType ordinals to switch case numbers: ordinals 0, 1 and 2 map to 1, 2 and 3, and any
 * other entries stay 0. Each store is guarded by NoSuchFieldError, so a missing constant leaves
 * its slot at 0.
 */
package unnamed;

public abstract class CursorTypeSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[CursorType.values().length];
        try {
            CursorType type = CursorType.Cursor;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CursorType type = CursorType.Cursor;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CursorType type = CursorType.Cursor;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
