/*
 * Presents a TrieMap's entries (mode 0) or its keys (any other mode) as a read-only set. Size and
 * membership are read live from the owning map, and iterators walk from the map's root.
 */
package unnamed

/**
 * [TrieMap] 的集合视图：mode 为 0 时是条目集合，其余为键集合
 */
class TrieMapSetView(
    val owner: TrieMap<Any?, Any?>,
    val mode: Int
) : AbstractSet<Any?>(), SetMarker {

    override fun contains(element: Any?): Boolean {
        return when (mode) {
            0 -> {
                var result = false
                if (element is Map.Entry<*, *>) {
                    val value = owner[element.key]
                    // A non-null stored value decides by equality, so stored 5 against entry value
                    // 5 is true; elements that are not entries are never contained in entry mode.
                    if (value != null) {
                        result = value == element.value
                    } else if (element.value == null && owner.containsKey(element.key)) {
                        // 值为 null 时需确认键确实存在
                        result = true
                    }
                }
                result
            }
            else -> owner.containsKey(element)
        }
    }

    override val size: Int
        get() = owner.size

    /**
     * Each call builds a new array of eight node iterators, so two iterators share no traversal
     * state; the 0 or 1 argument follows mode.
     */
    override fun iterator(): Iterator<Any?> {
        return when (mode) {
            0 -> {
                val root = owner.root
                val nodeIterators = Array<TrieNodeIterator>(8) { TrieNodeElementIterator(0) }
                TrieMapIterator(root, nodeIterators)
            }
            else -> {
                val root = owner.root
                val nodeIterators = Array<TrieNodeIterator>(8) { TrieNodeElementIterator(1) }
                TrieMapIterator(root, nodeIterators)
            }
        }
    }
}
