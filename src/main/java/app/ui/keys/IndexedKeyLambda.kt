package app.ui.keys

/**
 * The key of row [index] in a lazy list drawn from [items] (LazyListScope.items with a key): what [selector] makes of
 * the row's item. [kind] tells the lists apart.
 */
open class IndexedKeyLambda(private val selector: (Any?) -> Any, val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
