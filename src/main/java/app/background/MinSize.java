/*
 * Value type for a strictly positive minimum size; equality goes through Dimension.equal, and
 * hashing uses Float.hashCode of the raw value.
 */
package app.background;

import app.dispatch.Errors;

import units.Dimension;

public final class MinSize {
    public final float minSize;

    public MinSize(float minSize) {
        this.minSize = minSize;
        // Zero, negative values and -0.0 are rejected, since Float.compare orders -0.0 below 0,
        // and the throw means construction never completes normally for them.
        if (Float.compare(minSize, 0) <= 0) {
            Errors.argumentError(Dimension.format(minSize), " should be larger than zero.", "Provided min size ");
            throw null;
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof MinSize && Dimension.equal(this.minSize, ((MinSize) object).minSize)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.minSize);
    }
}
