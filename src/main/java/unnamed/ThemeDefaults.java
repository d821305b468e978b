/*
 * Declares a shared default alignment constant, Alignment.Center.
 */
package unnamed;

public interface ThemeDefaults {
    Alignment defaultStyle = Alignment.Center;
}
