/*
 * Iterates the entries, keys or values held by one of three holder types, chosen by kind. Every
 * branch passes the holder's words array to yieldWords, which reads it as packed bytes and turns
 * each qualifying byte position into an index into the keys or values arrays. The type of source
 * must match kind, or the cast throws ClassCastException.
 */
package unnamed

private class MapEntrySequence<out T>(
    private val kind: Int,
    private val source: Any,
) {

    operator // kind 0=entries, 1=keys, 2=elements, other=values
    fun iterator(): Iterator<T> {
        return when (kind) {
            0 -> {
                val table = (source as MapHolder).table
                table.words.yieldWords { index ->
                    @Suppress("UNCHECKED_CAST")
                    MapEntry(1, table.keys[index], table.values[index]) as T
                }
            }

            1 -> {
                val table = (source as MapHolder).table
                table.words.yieldWords { index ->
                    @Suppress("UNCHECKED_CAST")
                    table.keys[index] as T
                }
            }

            2 -> {
                val job = (source as SessionHolder).job
                job.words.yieldWords { index ->
                    @Suppress("UNCHECKED_CAST")
                    job.values[index] as T
                }
            }

            else -> {
                val table = (source as TableHolder).table
                table.words.yieldWords { index ->
                    @Suppress("UNCHECKED_CAST")
                    table.values[index] as T
                }
            }
        }
    }

    private fun LongArray.yieldWords(item: (Int) -> T): Iterator<T> = iterator {
        // The final element of the array is never scanned, and an array of size 0 or 1 yields
        // nothing.
        val lastIndex = size - 2
        if (lastIndex < 0) return@iterator
        for (word in 0..lastIndex) {
            val value = this@yieldWords[word]
            val mask = (value.inv() shl 7) and value
            // A word that passes this test is skipped whole, with none of its bytes read.
            if ((mask and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L) continue
            // This is 8 for every word before the last scanned one and 7 for the last, because
            // 0.inv() ushr 31 is 1.
            val bitCount = 8 - ((word - lastIndex).inv() ushr 31)
            var bits = value
            for (bit in 0..<bitCount) {
                // Bytes are read lowest first, and a byte below 128 yields index word*8+bit; for
                // example, byte 2 of word 3 gives 26.
                if (bits and 0xffL < 128) yield(item((word shl 3) + bit))
                bits = bits shr 8
            }
            if (bitCount != 8) return@iterator
        }
    }
}
