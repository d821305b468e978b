package libmap;

/** Bridges of libmap/O.map's names. */
public final class OBridges {
    private OBridges() {}

    /** app.vpn.TextBuilder.addHashCode(value, hash, multiplier): a data class's hashCode step, (hash + value's hash) * multiplier. */
    public static int addHashCode(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
