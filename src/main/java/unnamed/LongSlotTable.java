/*
 * Open-addressing table of long elements with one control byte per slot, packed eight to a long in
 * metadata. The constructor sizes the table, findSlot scans control bytes for a free slot, and
 * allocate rebuilds both arrays and writes the end marker byte.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class LongSlotTable extends LongSlotBase {
    public int growthLeft;

    public LongSlotTable(int capacity) {
        metadata = SlotMath.EMPTY_GROUP;
        elements = LongArrays.EMPTY;
        // Zero is accepted and negative values throw.
        if (capacity >= 0) {
            this.allocate(SlotMath.requiredCapacity(capacity));
            return;
        } else {
            ValueDispatcher.throwIllegalArgumentMessage("Capacity must be a positive value.");
            throw null;
        }
    }

    public final int findSlot(int hash) {
        int mask = this.capacity;
        // capacity is used as a bit mask, so every probe index is reduced into the table's range.
        int index = hash & mask;
        int step = 0;
        // Probe eight control bytes at a time for the first empty or deleted slot
        while (true) {
            long[] longArray = this.metadata;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // Joins two words to read eight bytes starting at an unaligned index: index 13 uses
            // word 1 shifted by 40. The sign mask drops the second word when shift is 0, because a
            // Java shift by 64 is a shift by 0.
            long word0 = (longArray[word] >>> shift) | ((longArray[word + 1] << (64 - shift)) & ((-(long) shift) >> 63));
            // Marks each byte with its top bit set and its lowest bit clear; a 0xFF byte never
            // matches.
            long match = word0 & ((~word0) << 7) & -9187201950435737472L;
            if (match != 0) {
                // Trailing zeros divided by 8 is the byte offset, so a match at bit 23 gives
                // offset 2.
                return (index + (Long.numberOfTrailingZeros(match) >> 3)) & mask;
            }
            // The step grows by 8 each time, so the probe skips ahead 8, 16, 24 slots and so on.
            step += 8;
            index = (index + step) & mask;
        }
    }

    public final void allocate(int capacity) {
        // Any nonzero request gets at least 7 slots.
        int normalized = capacity > 0 ? Math.max(7, SlotMath.normalizeCapacity(capacity)) : 0;
        this.capacity = normalized;
        long[] longArray;
        if (normalized == 0) {
            longArray = SlotMath.EMPTY_GROUP;
        } else {
            // Adds room for the extra bytes past capacity: 7 slots give (22 & ~7) >> 3, which is 2
            // words.
            longArray = new long[((normalized + 15) & ~7) >> 3];
            ArraysKt.w(longArray, -9187201950435737472L);
        }
        this.metadata = longArray;
        long[] longArray2 = this.metadata;
        int i = normalized >> 3;
        // Write the sentinel control byte that ends the table
        longArray2[i] = (255L << ((normalized & 7) << 3)) | (longArray2[i] & (~((255L) << ((normalized & 7) << 3))));
        // Room left before the load limit, counting entries that already exist.
        this.growthLeft = SlotMath.maxLoad(this.capacity) - this.size;
        this.elements = new long[normalized];
    }
}
