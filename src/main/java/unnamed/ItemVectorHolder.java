/*
 * Owns a single CommandQueue whose QueueEntry array starts with 16 slots.
 */
package unnamed;

public final class ItemVectorHolder {

    /**
     * The backing vector of items, created with room for 16 entries.
     */
    public final CommandQueue items;

    public ItemVectorHolder() {
        this.items = new CommandQueue(new QueueEntry[16]);
    }
}
