/*
 * Declares the LocalGlassSettings composition local, backed by a DefaultProvider.
 */
package unnamed;

public abstract class LiquidGlassLocals {
    public static final ClassificationConfig LocalGlassSettings = new ClassificationConfig(new DefaultProvider(11));
}
