package app.lists

/**
 * The content type of row [index] in a lazy list drawn from [items] (LazyListScope.items with the default content type):
 * none, the row must exist. [kind] tells the lists apart.
 */
open class ItemProvider(val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
