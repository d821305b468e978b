/*
 * Packs a float and a unit type into one long. The low 32 bits hold the float's raw bits, and bits
 * 32 to 39 index a three-entry type table. toString prints Unspecified, the value followed by .sp
 * or .em, or Invalid.
 */
package unnamed;

/**
 * An immutable value class for a floating point value with an associated [TextUnitType],
 * both packed into a single long.
 */
public final class TextUnit {
    /**
     * Entry i holds i shifted left by 32, so getType returns the type at its packed position.
     * Index 1 yields 4294967296L, which toDisplayString prints as sp.
     */
    public static final TextUnitType[] typeTable = {
        new TextUnitType(0L),
        new TextUnitType(4294967296L),
        new TextUnitType(8589934592L)
    };

    public static final long Unspecified = AppIcons.pack(Float.NaN, 0L);

    public final long packedValue;

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Checks if both provided packed values are the same.
     */
    public static final boolean equalsRaw(long value, long other) {
        return value == other;
    }

    /**
     * Returns the raw type of the packed value.
     */
    public static final long getType(long value) {
        // Type bits from 3 to 255 index past the table and throw ArrayIndexOutOfBoundsException.
        return typeTable[(int) ((value & 0xff00000000L) >>> 32)].type;
    }

    /**
     * Returns the raw floating point value without any conversion.
     */
    public static final float getRawValue(long value) {
        return Float.intBitsToFloat((int) (value & 0xffffffffL));
    }

    public static String toDisplayString(long value) {
        long type = getType(value);
        if (TextUnitType.areEqual(type, 0L)) {
            return "Unspecified";
        }
        if (TextUnitType.areEqual(type, 4294967296L)) {
            return getRawValue(value) + ".sp";
        }
        if (TextUnitType.areEqual(type, 8589934592L)) {
            return getRawValue(value) + ".em";
        }
        return "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TextUnit) {
            long otherValue = ((TextUnit) other).packedValue;
            // Equality is on raw bits, so 0.0 and -0.0 with the same type are not equal.
            if (this.packedValue == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toDisplayString(this.packedValue);
    }
}
