/*
 * Holds the default flag value, which is always 0.
 */
package unnamed;

public abstract class ModifierConstants {
    public static final int DEFAULT_FLAGS;

    static {
        int i = 0;
        DEFAULT_FLAGS = 0;
        new FlagSet(i);
    }
}
