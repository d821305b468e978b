/*
 * The content type of a lazy list's row by index (ProfileSyncAction 2, items(list) without a contentType):
 * every row has the default type, null.
 */
package itemtypes

class ItemTypeLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
