/*
 * Mutable three-component float vector addressed by index 0 to 2 through FrameClock's get, set and
 * getSize. newZeroVector makes a fresh zero vector, while reset zeroes this one in place. Equality
 * uses float ==, so a NaN component never matches and 0.0 equals -0.0.
 */
package unnamed;

public final class AnimationVector3F extends FrameClock {
    public float firstValue;
    public float secondValue;
    public float thirdValue;

    public AnimationVector3F(float firstValue, float secondValue, float thirdValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final float get(int index) {
        if (index == 0) {
            return this.firstValue;
        }
        if (index == 1) {
            return this.secondValue;
        }
        if (index != 2) {
            // Any index other than 0, 1 or 2 reads as 0.
            return 0.0f;
        }
        return this.thirdValue;
    }

    @Override
    public final int getSize() {
        return 3;
    }

    @Override
    public final FrameClock newZeroVector() {
        return new AnimationVector3F(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.firstValue = 0.0f;
        this.secondValue = 0.0f;
        this.thirdValue = 0.0f;
    }

    @Override
    public final void set(float value, int index) {
        if (index == 0) {
            this.firstValue = value;
        } else if (index == 1) {
            this.secondValue = value;
        } else {
            if (index != 2) {
                // Any index other than 0, 1 or 2 leaves the vector unchanged.
                return;
            }
            this.thirdValue = value;
        }
    }

    public final boolean equals(Object obj) {
        return (obj instanceof AnimationVector3F) && ((AnimationVector3F) obj).firstValue == this.firstValue && ((AnimationVector3F) obj).secondValue == this.secondValue && ((AnimationVector3F) obj).thirdValue == this.thirdValue;
    }

    public final int hashCode() {
        // The first component's hash is multiplied by 31, the second component is folded in with
        // HashHelper.combineFloat, and the third component's hash is added last, in the same order
        // equals compares them.
        return Float.hashCode(this.thirdValue) + HashHelper.combineFloat(this.secondValue, Float.hashCode(this.firstValue) * 31, 31);
    }

    public final String toString() {
        return "AnimationVector3D: v1 = " + this.firstValue + ", v2 = " + this.secondValue + ", v3 = " + this.thirdValue;
    }
}
