/*
 * Walks an EnabledRuleSetMap's entries one step ahead, returning entry views, keys or values
 * depending on mode. It removes the last returned entry through the owner.
 */
package unnamed

import java.util.ConcurrentModificationException

class MapViewIterator(
    val owner: EnabledRuleSetMap,
    val entries: Iterator<Map.Entry<Any?, Any?>>,
    val mode: Int
) : MutableIterator<Any?> {
    var previous: Map.Entry<Any?, Any?>? = null
    var next: Map.Entry<Any?, Any?>? = null
    /**
     * Only remove compares this with the owner's modCount, and it is resynced after each removal.
     */
    var expectedModCount: Int

    init {
        expectedModCount = owner.state().modCount
        advance()
    }

    fun advance() {
        previous = next
        next = if (entries.hasNext()) entries.next() else null
    }

    override fun hasNext(): Boolean = next != null

    override fun next(): Any? = when (mode) {
        0 -> {
            advance()
            // Mode 0 advances first, so previous is the entry just passed. Modes 1 and 2 read next
            // and then advance, which also leaves previous set for remove.
            if (previous != null) MapEntryView(this) else throw IllegalStateException()
        }
        1 -> {
            val entry = next ?: throw IllegalStateException()
            advance()
            entry.key
        }
        else -> {
            val entry = next ?: throw IllegalStateException()
            advance()
            entry.value
        }
    }

    override fun remove() {
        if (owner.state().modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
        val last = previous ?: throw IllegalStateException()
        owner.remove(last.key)
        // Clearing previous makes a second remove without an intervening next throw
        // IllegalStateException.
        previous = null
        expectedModCount = owner.state().modCount
    }
}
