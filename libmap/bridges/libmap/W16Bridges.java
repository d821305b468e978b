package libmap;

/** Bridges of helper W16's names (libmap/W16.map and the members W16 added to other maps). */
public final class W16Bridges {
    private W16Bridges() {}

    /** HashHelper.combine(float, int, int): a data class's hashCode step over a float field. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
