/*
 * Wraps a width and a height packed into one long as float bit patterns, with the width in the
 * high 32 bits and the height in the low 32. Static helpers work on the raw long, so callers can
 * avoid allocating a wrapper.
 */
package unnamed;

public final class SizeValue {
    public final long packedValue;

    public SizeValue(long j) {
        this.packedValue = j;
    }

    public static boolean equalsPacked(long j, long j2) {
        return j == j2;
    }

    // Smaller of the absolute width and height.
    public static final float minDimension(long j) {
        // Masking with 0x7fffffff clears each sign bit before conversion, so a width of -3 and a
        // height of 2 give 2.
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 0x7fffffffL)),
                Float.intBitsToFloat((int) (j & 0x7fffffffL)));
    }

    public static final boolean isEmptyPacked(long j) {
        // The special unspecified value counts as empty, and so does any width or height at or
        // below zero; a width of 0 with a height of 5 is empty.
        return (j == 9205357640488583168L) | (Float.intBitsToFloat((int) (j >> 32)) <= 0.0f) | (Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f);
    }

    public static String toStringPacked(long j) {
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + ClearIcons.formatDimension(Float.intBitsToFloat((int) (j >> 32))) + ", " + ClearIcons.formatDimension(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    public final boolean equals(Object obj) {
        return (obj instanceof SizeValue) && this.packedValue == ((SizeValue) obj).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return toStringPacked(this.packedValue);
    }
}
