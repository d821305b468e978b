package libmap;

/** Bridges of libmap/R.map. */
public final class RBridges {
    private RBridges() {}

    /** s.h_2.a: a data class hashCode step over an int field. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
