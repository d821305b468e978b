/*
 * An alignment that shifts content within free space by a bias, with equality and hashing based
 * only on that bias.
 */
package unnamed;

public final class HorizontalBias implements AlignmentStrategy {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final int align(int size, int space, fh1 layoutDirection) {
        // Bias -1 gives 0, bias 0 centers and bias 1 gives the whole gap. For example, size 20 in
        // space 100 at bias 0.5 gives round(1.5·40) = 60. layoutDirection is ignored.
        return Math.round((1.0f + this.bias) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias horizontalBias = (HorizontalBias) object;
        return Float.compare(this.bias, horizontalBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return StringUtils.appendFloat(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
