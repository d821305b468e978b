/*
 * Supplies corner shapes: a shared default using 50 percent on every corner, and a factory for
 * uniform absolute radii.
 */
package unnamed;

public abstract class CornerDefaults {
    public static final RoundedCorners DEFAULT_CORNERS;

    static {
        PercentCornerSize percent = new PercentCornerSize(50.0f);
        DEFAULT_CORNERS = new RoundedCorners(percent, percent, percent, percent);
    }

    public static final RoundedCorners cornersOf(float radius) {
        // A single size object is reused for all four corners.
        AbsoluteCornerSize size = new AbsoluteCornerSize(radius);
        return new RoundedCorners(size, size, size, size);
    }
}
