/*
 * When the tracked current entry still matches the tracker, and the stack is empty or its current
 * entry is the given one, this completes every pending transition and then walks the map's
 * metadata groups, removing each stored key that differs from the current entry's key. Each
 * removal decrements count, rewrites the slot's metadata byte in two places and clears the key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StaleEntryPruner(
    val source: LatencyResult2,
    val holder: TextStyleHolder,
    val entry: StackEntry,
    val map: EntryMap,
    val pending: ValueHolder,
    val store: ModelStore,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val source = this.source
        // If either condition fails, the block does nothing.
        val current = source.currentEntry
        if (source.tracker.current() == current.value &&
            (holder.stack.entries.lastOrNull() == null || current.value == this.entry)
        ) {
            for (item in pending.value as List<StackEntry>) {
                this.store.transitions().complete(item)
            }
            // removes every entry whose key differs from the current entry's key
            val map = this.map
            val metadata = map.metadata
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // skip groups that hold no full slot
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Example with lastGroup 3: for group 1, (1 - 3).inv() is 1, and ushr 31
                        // gives 0, so 8 slots are scanned. For group 3, 0.inv() is -1, which gives
                        // 1, so 7 slots are scanned.
                        val slots = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slots) {
                            // Only slots whose low metadata byte is below 128 are checked and
                            // removed.
                            if ((word and 0xffL) < 128L) {
                                val index = (group shl 3) + slot
                                val key = map.keys[index]
                                if ((key as String?) != (current.value as StackEntry).key) {
                                    map.count--
                                    val meta = map.metadata
                                    val capacity = map.capacity
                                    val wordIndex = index shr 3
                                    val shift = (index and 7) shl 3
                                    val updated = (meta[wordIndex] and (255L shl shift).inv()) or (254L shl shift)
                                    meta[wordIndex] = updated
                                    // The same updated word is also stored at a second metadata
                                    // index derived from capacity, so both copies agree.
                                    meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                                    map.keys[index] = null
                                }
                            }
                            // Shifting moves the next slot's byte into the low eight bits.
                            word = word shr 8
                        }
                        // Only the last group scans fewer than 8 slots, so this ends the walk
                        // there.
                        if (slots != 8) {
                            break
                        }
                    }
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
        }
    }
}
