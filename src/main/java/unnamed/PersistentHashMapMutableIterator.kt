/*
 * Provides a mutable entry iterator over the persistent hash trie of a builder. next records the
 * key it is about to return and throws if the map's modCount has changed. remove deletes that key
 * through the map. Because removal reshapes the trie, it then rebuilds the iteration path down to
 * the following key.
 */
package unnamed

import java.util.ConcurrentModificationException

/**
 * 永久哈希映射的可变迭代器。
 */
internal open class PersistentHashMapMutableIterator<K, V>(
    val map: PersistentHashMapBuilder<K, V>,
    path: Array<TrieNodeBaseIterator<K, V, Map.Entry<K, V>>>
) : PersistentHashMapBaseIterator<K, V, Map.Entry<K, V>>(map.node, path), Iterator<Map.Entry<K, V>>, MutableIterator<Map.Entry<K, V>> {
    /**
     * Resynced after the iterator's own removals, so only outside changes make next throw.
     */
    var expectedModCount = map.modCount
    var lastKey: K? = null
    var canRemove = false

    /**
     * 将迭代路径重置到给定键所在的位置。
     */
    fun removeAtLevel(kHash: Int, node: TrieNode<K, V>, k: K, level: Int) {
        // Each level consumes five hash bits. Once the shift exceeds 30, the node holds colliding
        // keys and is scanned linearly over key-value pairs, hence the step of two.
        val shift = level * 5
        if (shift > 30) {
            val iterPath = path[level]
            iterPath.reset(node.buffer, node.buffer.size, 0)
            while (path[level].buffer[path[level].index] != k) {
                path[level].index += 2
            }
            pathLastIndex = level
            return
        }

        val im = 1.shl(indexSegment(kHash, shift))
        // Either the key sits directly in this node, or the walk descends into the child for this
        // hash segment.
        if (node.hasEntryAt(im)) {
            val off = node.entryKeyIndex(im)
            path[level].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, off)
            pathLastIndex = level
        } else {
            val newNodeIdx = node.nodeIndex(im)
            val nextNode = node.nodeAtIndex(newNodeIdx)
            path[level].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, newNodeIdx)
            removeAtLevel(kHash, nextNode, k, level + 1)
        }
    }

    override fun next(): Map.Entry<K, V> {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (hasNext()) {
            lastKey = path[pathLastIndex].buffer[path[pathLastIndex].index] as K
            canRemove = true
            return super.next()
        } else ErrorReporter.throwNoSuchElement()
    }

    override fun remove() {
        if (!canRemove) throw IllegalStateException()

        // The following key is captured before removal, so the path can be rebuilt to it
        // afterwards.
        if (hasNext()) {
            val k = path[pathLastIndex].buffer[path[pathLastIndex].index] as K
            (map as MutableMap<K?, V>).remove(lastKey)
            removeAtLevel(k.hashCode(), map.node, k, 0)
        } else {
            (map as MutableMap<K?, V>).remove(lastKey)
        }

        lastKey = null
        canRemove = false
        expectedModCount = map.modCount
    }
}
