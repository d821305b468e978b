/*
 * Stores an immutable set of longs as two 64-bit bitmaps covering base to base+127, with lowBits
 * for the first 64 and highBits for the next 64, plus a sorted overflow array for values below
 * base. Every update returns a new instance, or this when nothing changes, so instances can be
 * shared freely. The windows only ever slide upward, inside add, which moves bits falling below
 * the new base into overflow. andNot and or combine sets with word-wise bit masks when both share
 * base and the same overflow array, and otherwise replay remove or add for each element.
 */
package unnamed

// Immutable set of longs: two 64-bit windows starting at base, smaller values kept sorted in overflow.
class SparseLongSet(val highBits: Long, val lowBits: Long, val base: Long, val overflow: LongArray?) : Iterable<Long> {

    /**
     * Routes by offset from base: 0..63 tests lowBits, 64..127 tests highBits, and values below
     * base are binary-searched in overflow. Example: base 64 and value 130 give delta 66, so bit 2
     * of highBits is tested.
     */
    operator fun contains(value: Long): Boolean {
        val delta = value - base
        if (delta >= 0 && delta < 64) {
            return (lowBits and (1L shl delta.toInt())) != 0L
        }
        if (delta >= 64 && delta < 128) {
            return (highBits and (1L shl (delta - 64).toInt())) != 0L
        }
        // A positive delta here is at least 128, beyond both windows, and nothing is ever stored
        // there.
        if (delta > 0) return false

        // A null overflow means no values below base; a non-negative search index means found.
        return overflow != null && SortedLongArrays.binarySearch(overflow, value) >= 0
    }

    /**
     * Returns this when the value is absent, so callers can detect no change by identity; base
     * never moves on removal.
     */
    fun remove(value: Long): SparseLongSet {
        val delta = value - base
        if (delta >= 0 && delta < 64) {
            val bit = 1L shl delta.toInt()
            if ((lowBits and bit) != 0L) {
                return SparseLongSet(highBits, lowBits and bit.inv(), base, overflow)
            }
        }
        else if (delta >= 64 && delta < 128) {
            val bit = 1L shl (delta - 64).toInt()
            if ((highBits and bit) != 0L) {
                return SparseLongSet(highBits and bit.inv(), lowBits, base, overflow)
            }
        }
        else if (delta < 0 && overflow != null) {
            val idx = SortedLongArrays.binarySearch(overflow, value)
            if (idx >= 0) {
                val newOverflow = when {
                    // Removing the only overflow element yields null rather than an empty array,
                    // keeping null as the single form of no overflow.
                    overflow.size == 1 -> null
                    else ->
                        LongArray(overflow.size - 1).also {
                            // Copies the elements before idx, then shifts the rest down by one.
                            // For example, size 4 and idx 1 copy element 0, then elements 2..3
                            // into slots 1..2.
                            if (idx > 0) overflow.copyInto(it, 0, 0, idx)
                            if (idx < overflow.size - 1) overflow.copyInto(
                                it,
                                idx,
                                idx + 1,
                                overflow.size
                            )
                        }
                }

                return SparseLongSet(highBits, lowBits, base, newOverflow)
            }
        }
        // Reached when the value was not present in the region its delta maps to.
        return this
    }

    fun add(value: Long): SparseLongSet {
        val delta = value - base

        // These shadow the fields so the window slide below can change them without touching this;
        // the non-sliding branches read this.* explicitly.
        var lowBits = lowBits
        var highBits = highBits
        var base = base

        if (delta in 0..<64) {
            val bit = 1L shl delta.toInt()
            if ((this.lowBits and bit) == 0L) return SparseLongSet(
                this.highBits, this.lowBits or bit, base, overflow
            )
        }
        else if (delta in 64..<128) {
            val bit = 1L shl (delta - 64).toInt()
            if ((this.highBits and bit) == 0L) return SparseLongSet(
                this.highBits or bit, this.lowBits, base, overflow
            )
        }
        else if (delta >= 128) {
            // Values at or beyond base+128 force the windows to slide up, which only happens when
            // the value is absent.
            if (value !in this) {
                // Rounds value+1 down to a multiple of 64. Example: base 0 and value 200 give
                // 201/64*64 = 192.
                var nextBase = (value + 1) / 64 * 64
                // If value+1 overflows to a negative, the base is clamped to the largest multiple
                // of 128 within Long range.
                if (nextBase < 0) nextBase = Long.MAX_VALUE and 127L.inv()
                var builder: GrowableLongList? = null
                // Slide the bit windows up, moving bits below the new base into the overflow list.
                while (base < nextBase) {
                    // Only a non-empty low window needs flushing; the builder is created lazily on
                    // first need and seeded with the existing overflow.
                    if (lowBits != 0L) {
                        if (builder == null) builder =
                            if (overflow != null) {
                                val elements = overflow.copyOf()
                                GrowableLongList(elements.size).also { created ->
                                    val insertAt = created.size
                                    if (insertAt < 0) ThrowHelpers.indexOutOfBounds("")
                                    if (elements.isNotEmpty()) {
                                        val required = elements.size + insertAt
                                        if (created.content.size < required) {
                                            created.content = created.content.copyOf(
                                                maxOf(required, created.content.size * 3 / 2)
                                            )
                                        }
                                        val content = created.content
                                        val size = created.size
                                        // Shifts any tail after insertAt right to make room; when
                                        // insertAt equals size nothing moves.
                                        if (insertAt != size) content.copyInto(
                                            content,
                                            elements.size + insertAt,
                                            insertAt,
                                            size
                                        )
                                        elements.copyInto(content, insertAt)
                                        created.size += elements.size
                                    }
                                }
                            }
                            else GrowableLongList()
                        val list: GrowableLongList = builder
                        // Appends set bits in ascending order. Flushed values are at or above the
                        // old base and so above every existing overflow value, which keeps the
                        // list sorted.
                        repeat(64) {
                            if (lowBits and (1L shl it) != 0L) {
                                list.add(base + it)
                            }
                        }
                    }
                    // With an empty high window nothing remains below nextBase, so base jumps
                    // straight there with both windows empty.
                    if (highBits == 0L) {
                        base = nextBase
                        lowBits = 0L
                        break
                    }
                    // Otherwise the high window becomes the low one and base advances by 64; the
                    // loop repeats until a break or until base reaches nextBase.
                    lowBits = highBits
                    highBits = 0
                    base += 64
                }

                val newOverflow =
                    if (builder != null) {
                        val size = builder.size
                        val copied =
                            if (size == 0) null
                            else LongArray(size).also {
                                val content = builder.content
                                // Copies exactly size elements out of the builder's possibly
                                // larger backing array.
                                for (index in 0 until size) it[index] = content[index]
                            }
                        copied ?: overflow
                    }
                    else overflow

                // Re-adds the value on the slid set, where it now lands in a window. In the
                // example above, value 200 with base 192 sets bit 8 of lowBits.
                return SparseLongSet(highBits, lowBits, base, newOverflow).add(value)
            }
        }
        else {
            // Values below base go to the sorted overflow; a null array becomes a single-element
            // array.
            if (overflow == null) return SparseLongSet(this.highBits, this.lowBits, this.base, longArrayOf(value))
            val idx = SortedLongArrays.binarySearch(overflow, value)
            if (idx < 0) {
                // A negative search result is decoded as insertion point -(idx+1). For example,
                // idx -3 inserts at 2: elements 0..1 are copied first and the rest shift right by
                // one.
                val insertion = -(idx + 1)
                val newOverflow = LongArray(overflow.size + 1)
                overflow.copyInto(newOverflow, 0, 0, insertion)
                overflow.copyInto(newOverflow, insertion + 1, insertion)
                newOverflow[insertion] = value
                return SparseLongSet(highBits, lowBits, base, newOverflow)
            }
        }

        // The value was already present.
        return this
    }

    fun andNot(other: SparseLongSet): SparseLongSet {
        // EMPTY is matched by identity, so an empty but distinct set takes the general path.
        if (other === EMPTY) return this
        if (this === EMPTY) return EMPTY


        val otherBase = other.base
        val otherOverflow = other.overflow
        val otherLow = other.lowBits
        val otherHigh = other.highBits


        // The fast path needs the very same overflow array, not just equal contents. It masks the
        // windows directly and keeps the shared overflow unchanged.
        if (otherBase == base && otherOverflow === overflow) return SparseLongSet(
            highBits and otherHigh.inv(),
            lowBits and otherLow.inv(),
            base,
            overflow
        )
        var result: SparseLongSet = this

        // Each remove returns a new instance, so result is threaded through every element of
        // other.
        if (otherOverflow != null) for (value in otherOverflow) result = result.remove(value)
        if (otherLow != 0L) repeat(64) {
            if ((otherLow and (1L shl it)) != 0L) result = result.remove(otherBase + it)
        }
        if (otherHigh != 0L) repeat(64) {
            if ((otherHigh and (1L shl it)) != 0L) result = result.remove(otherBase + 64 + it)
        }

        return result
    }

    fun or(other: SparseLongSet): SparseLongSet {
        if (other === EMPTY) return this
        if (this === EMPTY) return other


        val otherBase = other.base
        val otherOverflow = other.overflow
        val otherLow = other.lowBits
        val otherHigh = other.highBits


        if (otherBase == base && otherOverflow === overflow) return SparseLongSet(
            highBits or otherHigh,
            lowBits or otherLow,
            base,
            overflow
        )
        // When this has no overflow, its window bits are added into other instead, so other's
        // windows and overflow become the starting point.
        if (overflow == null) {
            var result = other
            if (lowBits != 0L) repeat(64) {
                if ((lowBits and (1L shl it)) != 0L) result = result.add(base + it)
            }
            if (highBits != 0L) repeat(64) {
                if ((highBits and (1L shl it)) != 0L) result = result.add(base + 64 + it)
            }
            return result
        }

        // Otherwise other's overflow and window values are added into this one at a time; add may
        // slide the windows for large values.
        var result: SparseLongSet = this

        if (otherOverflow != null) for (value in otherOverflow) result = result.add(value)
        if (otherLow != 0L) repeat(64) {
            if ((otherLow and (1L shl it)) != 0L) result = result.add(otherBase + it)
        }
        if (otherHigh != 0L) repeat(64) {
            if ((otherHigh and (1L shl it)) != 0L) result = result.add(otherBase + 64 + it)
        }

        return result
    }


    /**
     * Yields the low window, then the high window, then overflow, each ascending, so the overall
     * order is not sorted when overflow holds values.
     */
    override fun iterator(): Iterator<Long> = sequence {
        var low = lowBits
        var high = highBits
        for (i in 0 until 64) if ((low and (1L shl i)) != 0L) yield(base + i)
        for (i in 0 until 64) if ((high and (1L shl i)) != 0L) yield(base + 64 + i)
        if (overflow != null) for (v in overflow) yield(v)
    }.iterator()

    /**
     * Appends the elements in iteration order after the default identity string.
     */
    override fun toString(): String = super.toString() + " [" + joinToString(", ") + "]"


    companion object {
        /**
         * Shared empty instance that andNot and or recognize by identity.
         */
        val EMPTY = SparseLongSet(0L, 0L, 0L, null)
    }

}
