/*
 * Walks an indexed map's keys or values, or an indexed set's elements, by position, reading each
 * through the source selected by kind. remove() deletes the last returned slot and steps index and
 * size back, so iteration continues at the element that shifted into that slot.
 */
package unnamed

/**
 * Index-based iterator over an [IndexedMap]'s keys (kind 0) or values (kind 1),
 * or over an [IndexedSet]'s elements (kind 2).
 */
class IndexedCollectionIterator(@JvmField var size: Int) : MutableIterator<Any?> {
    @JvmField var index = 0
    @JvmField var canRemove = false
    @JvmField var kind = 0
    @JvmField var source: Any? = null

    constructor(map: IndexedMap, kind: Int) : this(map.size) {
        this.kind = kind
        this.source = map
    }

    constructor(set: IndexedSet) : this(set.size) {
        this.kind = 2
        this.source = set
    }

    override fun hasNext(): Boolean {
        return index < size
    }

    override fun next(): Any? {
        if (hasNext()) {
            val element = when (kind) {
                0 -> (source as IndexedMap).keyAt(index)
                1 -> (source as IndexedMap).valueAt(index)
                else -> (source as IndexedSet).values[index]
            }
            index++
            canRemove = true
            return element
        }
        IteratorErrors.throwNoSuchElement()
        return null
    }

    override fun remove() {
        if (canRemove) {
            // Stepping index back keeps the next call on the element that moves into the removed
            // slot; e.g. after next() returns position 2, index is 3, and remove() sets it back to
            // 2.
            val i = index - 1
            index = i
            when (kind) {
                0 -> (source as IndexedMap).removeAt(i)
                1 -> (source as IndexedMap).removeAt(i)
                else -> (source as IndexedSet).removeAt(i)
            }
            size--
            canRemove = false
            return
        }
        StateErrors.throwIllegalState("Call next() before removing an element.")
    }
}
