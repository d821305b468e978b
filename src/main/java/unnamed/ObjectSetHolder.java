/*
 * Empties slotMap after walking every occupied slot. The walk reads the map's packed metadata
 * words, eight one-byte control entries per long, and matches each occupied control byte to its
 * entry in values by the same index.
 */
package unnamed;

public final class ObjectSetHolder implements ObserverScope {
    public boolean enabled = true;
    public final ObjectHashMap slotMap = new ObjectHashMap();
    public boolean dirty;
    public boolean running;

    public final void releaseEntries() {
        ObjectHashMap map = this.slotMap;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // The last metadata word is never scanned as a group of its own, so the walk covers words
        // 0 through length minus 2; an empty array gives a negative value and skips the walk.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Walk the metadata words; a control byte below 0x80 marks an occupied slot
            while (true) {
                long word = metadata[group];
                // Skips a word whose eight bytes all have the top bit set and the lowest bit
                // clear, which means no byte in it is below 0x80.
                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                    // Gives 8 for every group before lastGroup and 7 for lastGroup itself: with
                    // lastGroup 2, group 0 gives 8 and group 2 gives 7.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & word) < 128) {
                            // The slot index is group times eight plus the byte position, so group
                            // 1, slot 3 reads values[11].
                            Object entry = values[(group << 3) + slot];
                            if (entry instanceof MutableItemList) {
                                ItemList list = (MutableItemList) entry;
                                Object[] items = list.content;
                                int count = list.size;
                                for (int index = 0; index < count; index++) {
                                    Object item = items[index];
                                }
                            }
                        }
                        // Moves the next control byte into the low eight bits for the test above.
                        word >>= 8;
                    }
                    // Only lastGroup yields a count other than 8, so the walk ends after it has
                    // been scanned.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Runs whether or not any entries were found, so the map is always empty afterwards.
        map.clear();
    }
}
