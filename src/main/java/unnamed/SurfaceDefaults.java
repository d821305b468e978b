/*
 * Shared constants: the OnSurfaceVariant color role and an alpha of 0.38.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class SurfaceDefaults {
    public static final ColorSchemeKeyTokens contentColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final float disabledContentAlpha;

    static {
        disabledContentAlpha = 0.38f;
    }
}
