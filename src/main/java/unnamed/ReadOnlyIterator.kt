/*
 * Iterates a ReadOnlyList by index, reading its current size on every hasNext call.
 */
package unnamed

internal class ReadOnlyIterator(private val list: ReadOnlyList) : Iterator<Any> {
    private var index = 0
    override fun next(): Any = list[index++]
    override fun hasNext(): Boolean = index < list.size
}
