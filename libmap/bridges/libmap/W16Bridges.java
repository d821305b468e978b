package libmap;

/** Bridges of libmap/W16.map's names (and of the members added to other maps with it). */
public final class W16Bridges {
    private W16Bridges() {}

    /** HashHelper.combine(float, int, int): a data class's hashCode step over a float field. */
    public static int hashFloat(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** StringConcat.builderOf(a, b, c): a StringBuilder holding a, b and c. */
    public static StringBuilder builderOf(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
