/*
 * Presents a PersistentHashMap2 as a mutable set of its entries (kind 0) or of its keys, choosing
 * behavior by kind on each call. Removals and clear write through to the map, and add always
 * throws.
 */
package unnamed

/** Entry set (kind 0) or key set (any other kind) view backed by [map]. */
@Suppress("UNCHECKED_CAST")
class MapView<K, V>(val kind: Int, val map: PersistentHashMap2<K, V>) : AbstractMutableSet<Any?>() {

    override fun contains(element: Any?): Boolean {
        var contains = false
        when (kind) {
            0 -> {
                if (element is Map.Entry<*, *>) {
                    val mapValue = map[element.key as K]
                    // A null lookup is ambiguous, so an entry with a null value matches only if
                    // the key is present. For example, (k, null) is contained when k maps to null,
                    // but not when k is absent.
                    contains = if (mapValue != null) mapValue == element.value else element.value == null && map.containsKey(element.key as K)
                }
                return contains
            }
            else -> return map.containsKey(element as K)
        }
    }

    override val size: Int
        get() = when (kind) {
            0 -> map.size
            else -> map.size
        }

    override fun iterator(): MutableIterator<Any?> {
        when (kind) {
            0 -> return EntryIterator(map)
            else -> {
                val paths = Array<PersistentHashMapPath>(8) { KindSegment(1) }
                return KeyIterator(map, paths)
            }
        }
    }

    override fun add(element: Any?): Boolean {
        when (kind) {
            0 -> throw UnsupportedOperationException()
            else -> throw UnsupportedOperationException()
        }
    }

    override fun remove(element: Any?): Boolean {
        var removed = false
        when (kind) {
            0 -> {
                if (element is Map.Entry<*, *>) {
                    val k = element.key as K
                    val v = element.value as V
                    // Under the MutableMap contract, the two-argument remove drops the key only
                    // when its current value equals the entry's value.
                    removed = map.remove(k, v)
                }
                return removed
            }
            else -> {
                // Checking containsKey first makes the result true only when a key was present,
                // including a key mapped to null.
                if (map.containsKey(element as K)) {
                    map.remove(element)
                    removed = true
                }
                return removed
            }
        }
    }

    override fun clear() {
        when (kind) {
            0 -> {
                map.clear()
                return
            }
            else -> {
                map.clear()
                return
            }
        }
    }
}
