/*
 * Colour-role tokens: onSurfaceVariant and disabledContent share the OnSurfaceVariant role,
 * outlineVariant uses OutlineVariant, and disabledOpacity is 0.38.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ContentColorTokens {
    public static final ColorSchemeKeyTokens onSurfaceVariant;
    public static final float disabledOpacity = 0.38f;
    public static final ColorSchemeKeyTokens disabledContent;
    public static final ColorSchemeKeyTokens outlineVariant;

    static {
        ColorSchemeKeyTokens colorRole = ColorSchemeKeyTokens.OnSurfaceVariant;
        onSurfaceVariant = colorRole;
        disabledContent = colorRole;
        outlineVariant = ColorSchemeKeyTokens.OutlineVariant;
    }
}
