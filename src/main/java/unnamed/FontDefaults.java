/*
 * Shared font constants: a platform default typeface, plus named sans-serif and monospace options,
 * each pairing a family name with a display label.
 */
package unnamed;

public abstract class FontDefaults {

    public static final PlatformDefaultFont defaultTypeface = new PlatformDefaultFont();

    public static final NamedOption sansSerif = new NamedOption("sans-serif", "FontFamily.SansSerif");
    public static final NamedOption monospace = new NamedOption("monospace", "FontFamily.Monospace");
}
