/*
 * Shared constants: the OnSurfaceVariant color role and an alpha of 0.38.
 */
package unnamed;

public abstract class SurfaceDefaults {
    public static final ColorRole contentColor = ColorRole.OnSurfaceVariant;
    public static final float disabledContentAlpha;

    static {
        disabledContentAlpha = 0.38f;
    }
}
