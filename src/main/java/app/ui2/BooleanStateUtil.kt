/*
 * The key of a lazy list's row by index (ProfileSyncAction 2, items(list, key)): the key function
 * (ScreenContentLambda2 5, the node's id) applied to the index and the row's item.
 */
package app.ui2

class BooleanStateUtil(
    private val key: (Any?, Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
