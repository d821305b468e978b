/*
 * Holds one shared Counter, created at class load and exposed as defaultElevation.
 */
package unnamed;

public abstract class ThemeConstants {
    public static final Counter defaultElevation = new Counter(25);
}
