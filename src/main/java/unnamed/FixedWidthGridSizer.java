/*
 * Column sizer for a fixed 300-unit width; because the width is constant, all instances compare
 * equal and share one hash.
 */
package unnamed;

import java.util.ArrayList;

public final class FixedWidthGridSizer implements GridState {
    @Override
    public final boolean equals(Object other) {
        return other instanceof FixedWidthGridSizer && DimensionMath.areEqual(300.0f, 300.0f);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(300.0f);
    }

    // Fits as many 300-wide columns as the available width allows, at least one
    @Override
    public final ArrayList computeColumns(Density density, int availableWidthPx, int spacingPx) {
        // Example where 300 converts to 300 px: a width of 1000 with spacing 20 gives 1020 / 320 =
        // 3 columns, while a width of 200 gives 0, which is raised to 1.
        return RalsavoComposeHelpersKt.distributeEvenly(availableWidthPx, Math.max((availableWidthPx + spacingPx) / (density.toPx(300.0f) + spacingPx), 1), spacingPx);
    }
}
