/*
 * Positions a child of a given size within a space along one axis using a bias that flips sign
 * outside left-to-right layouts.
 */
package unnamed;

/**
 * Aligns elements horizontally within the available space.
 *
 * The bias is relative: -1 means the start of the layout and +1 its end. It is mirrored
 * for right-to-left layouts.
 */
public final class HorizontalBiasAlignment implements AlignmentStrategy {
    public final float bias;

    public HorizontalBiasAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final int align(int size, int space, LayoutDirection layoutDirection) {
        float centerX = (space - size) / 2.0F;
        float direction = layoutDirection == LayoutDirection.Ltr ? bias : -1 * bias;
        // Example: size 20 in space 100 gives center 40. Bias -1 yields 0, bias 0 yields 40 and
        // bias 1 yields 80, and in right-to-left bias 1 yields 0. A child larger than the space
        // gets a negative position.
        return Math.round(centerX * (1 + direction));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBiasAlignment)) {
            return false;
        }

        HorizontalBiasAlignment that = (HorizontalBiasAlignment) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(bias, that.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + bias + ')';
    }
}
