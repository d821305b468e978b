/*
 * Immutable holder of a key, an index, flags and a value.
 */
package unnamed;

public final class SlotRecord {
    public final int key;
    public final Object value;
    public final int index;
    public final int flags;

    /**
     * The constructor takes key, index, flags and value in that order, which differs from the
     * field order.
     */
    public SlotRecord(int key, int index, int flags, Object value) {
        this.key = key;
        this.value = value;
        this.index = index;
        this.flags = flags;
    }
}
