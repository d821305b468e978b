/*
 * Map entry pairing an EventSource key with a CacheValue, plus prev and next links and a removed
 * flag so that entries can be chained into a doubly linked list.
 */
package unnamed

class LinkedMapEntry(
    override val key: EventSource,
    override val value: CacheValue,
) : Map.Entry<EventSource, CacheValue> {

    var prev: LinkedMapEntry? = null
    var next: LinkedMapEntry? = null
    var removed: Boolean = false

    /**
     * Only key and value are compared; the links and the removed flag are ignored, so two entries
     * at different places in a list can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedMapEntry) return false
        if (this.key != other.key || this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String = "Entry(key=$key, value=$value)"
}
