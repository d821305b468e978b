package libmap;

/** Bridges of libmap/W18.map's names: generation B's copies of library classes in unnamed/. */
public final class W18Bridges {
    private W18Bridges() {}

    /** HashCombiner.combine: one step of a data class's hashCode over an int field. */
    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
