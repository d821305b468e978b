/*
 * Adapts an ItemSource to LazyItemProvider: the item count comes from its intervals, keys come
 * from keyIndexMap's cached array when possible, and items render inside a pinnable wrapper.
 * Equality and hash depend only on state.
 */
package unnamed

import androidx.compose.runtime.Composable

class ItemProviderImpl(
    val itemContentFactory: Condition,
    val state: ItemSource,
    val keyIndexMap: ResourceHistory
) : LazyItemProvider {
    override fun getItemCount(): Int = state.getIntervals().size

    override fun getKey(index: Int): Any {
        val keys = keyIndexMap.keys as Array<*>
        val offset = index - keyIndexMap.keysStartIndex
        // offset is relative to keysStartIndex: with start 10, index 12 reads keys[2]. An index
        // outside the array, or a null entry, falls back to state.getKey.
        val key = if (offset >= 0 && offset < keys.size) keys[offset] else null
        return key ?: state.getKey(index)
    }

    override fun getContentType(index: Int): Any? = state.getContentType(index)

    @Composable
    override fun RenderItem(index: Int, key: Any) {
        ComposeUtils.PinnableItem(key, index, itemContentFactory.pinnedItems) {
            state.Item(index)
        }
    }

    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProviderImpl) return false
        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()
}
