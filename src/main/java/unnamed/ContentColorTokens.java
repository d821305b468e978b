/*
 * Colour-role tokens: onSurfaceVariant and disabledContent share the OnSurfaceVariant role,
 * outlineVariant uses OutlineVariant, and disabledOpacity is 0.38.
 */
package unnamed;

public abstract class ContentColorTokens {
    public static final ColorRole onSurfaceVariant;
    public static final float disabledOpacity = 0.38f;
    public static final ColorRole disabledContent;
    public static final ColorRole outlineVariant;

    static {
        ColorRole colorRole = ColorRole.OnSurfaceVariant;
        onSurfaceVariant = colorRole;
        disabledContent = colorRole;
        outlineVariant = ColorRole.OutlineVariant;
    }
}
