/*
 * Removal returns a new set and leaves this one unchanged. It deletes the element's index entry,
 * then rewrites the neighbours' entries so the predecessor and successor point at each other.
 * first or last moves when the removed element sat at an end. Iteration follows these links from
 * first, while size and contains read the index directly.
 */
package unnamed

import kotlin.collections.AbstractSet

/** Insertion-ordered persistent set; each element maps to the links of its neighbours. */
class PersistentHashSet(
    val first: Any?,
    val last: Any?,
    val index: PersistentHashMap<Any?, TrieEntry>
) : AbstractSet<Any?>(), PersistentSetView {

    override val size: Int
        get() = index.size

    fun remove(element: Any?): PersistentHashSet {
        // Removing an absent element returns this same instance.
        val entry = index[element] ?: return this
        val predecessor = entry.predecessor
        val successor = entry.successor
        val node = index.root.remove(element?.hashCode() ?: 0, 0, element)
        // The old map is reused if the trie root did not change, and EMPTY is used when the last
        // node is removed.
        var newIndex =
            if (index.root === node) index else if (node == null) PersistentHashMap.EMPTY else PersistentHashMap(
                node,
                index.size - 1
            )

        if (predecessor !== ChainMarkers.END) {
            val previousEntry = newIndex[predecessor]!!
            newIndex = newIndex.put(predecessor, TrieEntry(previousEntry.predecessor, successor))
        }
        if (successor !== ChainMarkers.END) {
            val nextEntry = newIndex[successor]!!
            newIndex = newIndex.put(successor, TrieEntry(predecessor, nextEntry.successor))
        }

        // Removing a from a, b, c: its predecessor is END, so first becomes b and b's entry
        // becomes (END, c). last stays c.
        val first = if (predecessor === ChainMarkers.END) successor else this.first
        val last = if (successor === ChainMarkers.END) predecessor else this.last

        return PersistentHashSet(first, last, newIndex)
    }

    override fun iterator(): Iterator<Any?> {
        return PersistentSetIterator(index, first)
    }

    override fun contains(element: Any?): Boolean {
        return index.containsKey(element)
    }

    companion object {
        @JvmField
        val EMPTY = PersistentHashSet(ChainMarkers.END, ChainMarkers.END, PersistentHashMap.EMPTY)
    }
}
