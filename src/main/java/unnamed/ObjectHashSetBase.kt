/*
 * Implements lookup, equality, hashing and printing over the set's storage. Lookup hashes the
 * element, probes eight-slot groups of controlBytes and compares candidates against keys. Equality
 * and hashing walk controlBytes group by group, while toString follows nextIndexes from
 * firstIndex.
 */
package unnamed

/**
 * Base set backed by open-addressing slots grouped by eight, with per-slot links
 * that give the iteration order.
 */
public abstract class ObjectHashSetBase {
    /**
     * Metadata for the slots, one byte per slot, eight slots per long.
     */
    public lateinit var controlBytes: LongArray

    /**
     * Elements, stored at the slot index of their metadata byte.
     */
    public lateinit var keys: Array<Any?>

    /**
     * Per-slot links; bits 31 to 61 hold the index of the next slot in iteration order.
     */
    public lateinit var nextIndexes: LongArray

    public var growthLeft: Int = 0

    /**
     * Slot where iteration starts, [Int.MAX_VALUE] when there is none.
     */
    public var firstIndex: Int = 0

    /**
     * Mask applied to probe positions.
     */
    public var capacityMask: Int = 0

    /**
     * Number of used slots in the set.
     */
    public var size: Int = 0

    public operator fun contains(element: Any?): Boolean {
        // The multiply and the xor with the hash's own shifted bits mix the hash. Its low seven
        // bits are matched against slot metadata, and the remaining bits pick the first probe
        // position.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hashLow = spread and 0x7F
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = controlBytes
            val slot = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val low = metadata[slot] ushr shift
            // Gathers the eight metadata bytes starting at probeOffset, which may span two longs.
            // When shift is 0, -shift shr 63 is 0 and masks out the second long, because shl 64
            // would leave it unshifted. When shift is 8, the mask is -1 and the next long's low
            // byte fills the top. Since this reads metadata[slot + 1], controlBytes must hold one
            // long past the last group.
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or low
            val matches = (hashLow * 72340172838076673L) xor group
            // Bytes equal to hashLow become zero after the xor, and this expression flags them by
            // their high bit. A flagged slot is only a candidate, which is why keys is compared
            // below.
            var candidates = matches.inv() and (matches - 72340172838076673L) and -9187201950435737472L
            while (candidates != 0L) {
                val index = ((java.lang.Long.numberOfTrailingZeros(candidates) shr 3) + probeOffset) and mask
                if (keys[index] == element) {
                    return true
                }
                candidates = candidates and (candidates - 1L)
            }
            // An empty slot in this group ends the probe sequence.
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return false
            }
            // Steps grow by eight each round, so the offset advances by 8, then 16, then 24,
            // always wrapped by capacityMask.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectHashSetBase) return false
        // Equality needs equal size and every element of this set to be found in other; element
        // order and capacity are not compared.
        if (other.size != this.size) {
            return false
        } else {
            val myKeys = this.keys
            val controlBytes = this.controlBytes
            val lastIndex = controlBytes.size - 2
            for (i in 0..lastIndex) {
                var iterationKeysMask = controlBytes[i]
                // A group is skipped when every byte has its high bit set and its low bit clear.
                // Bytes below 128 hold an element.
                if ((iterationKeysMask.inv() shl 7) and iterationKeysMask and -9187201950435737472L != -9187201950435737472L) {
                    // Every group yields 8 except the one at lastIndex. There i - lastIndex is 0,
                    // its inverse's sign bit is 1, and the count is 7, after which the walk ends.
                    val elementsInGroup = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until elementsInGroup) {
                        if ((iterationKeysMask and 0xFFL) < 128L) {
                            val key = myKeys[(i shl 3) + j]

                            if (!other.contains(key)) {
                                return false
                            }
                        }
                        iterationKeysMask = iterationKeysMask shr 8
                    }
                    if (elementsInGroup != 8) {
                        return true
                    }
                }
                if (i == lastIndex) return true
            }
        }

        return true
    }

    override fun hashCode(): Int {
        val myKeys = this.keys
        val controlBytes = this.controlBytes
        var result = 0

        // Starts from capacityMask and size, then adds the element hashes, so the sum does not
        // depend on slot order. An element that is this set itself is skipped.
        result = 31 * result + capacityMask

        result = 31 * result + size

        val lastIndex = controlBytes.size - 2
        for (i in 0..lastIndex) {
            var iterationKeysMask = controlBytes[i]
            if ((iterationKeysMask.inv() shl 7) and iterationKeysMask and -9187201950435737472L != -9187201950435737472L) {
                val elementsInGroup = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until elementsInGroup) {
                    if ((iterationKeysMask and 0xFFL) < 128L) {
                        val element = myKeys[(i shl 3) + j]

                        if (element != this) {
                            result += element.hashCode()
                        }
                    }
                    iterationKeysMask = iterationKeysMask shr 8
                }
                if (elementsInGroup != 8) {
                    return result
                }
            }
            if (i == lastIndex) return result
        }

        return result
    }

    override fun toString(): String {
        val elementToString = CapturingLambda(19, this)
        val stringBuilder = StringBuilder("[")
        val keys = this.keys
        val seriallyNextIndexes = this.nextIndexes

        var i = 0
        var currentIndex = firstIndex
        while (currentIndex != Int.MAX_VALUE) {
            // Printing follows the link chain, so elements appear in iteration order, not slot
            // order.
            val nextIndex = ((seriallyNextIndexes[currentIndex] shr 31) and 0x7FFFFFFFL).toInt()

            val key = keys[currentIndex]

            if (i == -1) {
                stringBuilder.append("...")
                return stringBuilder.toString()
            }
            if (i != 0) stringBuilder.append(", ")
            val keyString = elementToString.invoke(key) as CharSequence
            stringBuilder.append(keyString)
            i++

            currentIndex = nextIndex
        }
        stringBuilder.append("]")
        return stringBuilder.toString()
    }
}
