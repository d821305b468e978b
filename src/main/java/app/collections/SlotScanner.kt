package app.collections

class SlotScanner(private val table: HashTable) {
    suspend fun scan(collector: suspend (Any?) -> Unit) {
        val entries = table.entries
        val controlWords = entries.a
        val slots = entries.b
        // Uses size - 2, so the final control word is never read; with fewer than two words
        // nothing is scanned.
        val lastIndex = controlWords.size - 2
        if (lastIndex < 0) return

        var index = 0
        while (true) {
            var word = controlWords[index]
            var bitMask: Long = 128
            // Skip groups of 8 slots that hold no full slot.
            if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                // The last group holds one slot fewer.
                val lastSlot = if (index == lastIndex) 7 else 8
                for (i in 0 until lastSlot) {
                    // A control byte below 128 marks a full slot.
                    if ((word and 255) < bitMask) {
                        // Slot index is group * 8 + byte position, e.g. group 2, byte 3 gives slot
                        // 19.
                        collector(slots[(index shl 3) + i])
                    }
                    word = word shr 8
                }
                // The short group is the last one scanned.
                if (lastSlot != 8) return
            }
            if (index == lastIndex) break
            index++
        }
    }
}
