package unnamed

import androidx.compose.runtime.Composable

/**
 * Supplies a lazy list with its item count, keys, content types and item content. Counts and
 * content types come from itemProvider, keys come from the cache first and then from itemProvider,
 * and each item is drawn through keyedItem with the controller's item states.
 */
class LazyListItemProvider(
    val itemsSource: Controller,
    val itemProvider: LazyItems,
    val slotsHolder: CornerShapeHolder,
    val cache: ResourceHistory
) : LazyItemProvider {
    override val itemCount: Int
        get() = itemProvider.intervals().size

    override fun getKey(index: Int): Any {
        // Keys are cached only from position cache.capacity onward. For example, with capacity 3,
        // index 5 reads extra[2].
        val index2 = index - cache.capacity
        val key = if (index2 in 0 until cache.extra.size) cache.extra[index2] else null
        // An index outside the cached range, or a null cached key, falls back to itemProvider's
        // default key.
        return key ?: itemProvider.defaultKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return itemProvider.contentType(index)
    }

    @Composable
    override fun renderItem(index: Int, key: Any) {
        ComposeUtils.keyedItem(key, index, itemsSource.itemStates, ItemLambda(index, 3, this))
    }

    override fun indexOf(value: Any?): Int {
        return cache.indexOfEntry(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false
        // Only itemProvider decides equality, and hashCode matches it. The other three fields are
        // ignored.
        return itemProvider == other.itemProvider
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
