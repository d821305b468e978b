/*
 * Immutable hash map whose entries live in a tree of NodeTable nodes. Every lookup passes the
 * key's hash and 0 to the root. Insert never changes this map: it returns a new map that shares
 * the updated root. The entries, keys and values views read through this map.
 */
package unnamed

import kotlin.collections.AbstractMap

open class PersistentHashMap<K, V>(
    val root: NodeTable<K, V>,
    final override val size: Int
) : AbstractMap<K, V>() {

    open fun createIterator(): PersistentHashMap2<K, V> = PersistentHashMap2(this)

    open fun iterator(): PersistentHashMap2<K, V> = createIterator()

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key.hashCode(), 0, key)
    }

    fun insert(key: K, value: V): PersistentHashMap<K, V> {
        val hash = key.hashCode()
        // A null result from put means nothing changed, so the same map instance is returned.
        val result = root.put(hash, 0, key, value) ?: return this
        // Size grows by the delta put reports, for example 0 when an existing key gets a new
        // value.
        return PersistentHashMap(result.node, size + result.sizeDelta)
    }

    override fun get(key: K): V? {
        return root.get(key.hashCode(), 0, key)
    }

    // Mode 0 views the entries, mode 1 the keys.
    final override val entries: Set<Map.Entry<K, V>>
        get() = HashMapView(this, 0)

    final override val keys: Set<K>
        get() = HashMapView(this, 1)

    final override val values: Collection<V>
        get() = HashMapValues(this)

    companion object {
        // Shared starting point for building maps: an empty root with size 0.
        @JvmField
        val EMPTY = PersistentHashMap(NodeTable.EMPTY, 0)
    }
}
