/*
 * A range whose end may be filled in later and is resolved into an immutable Range.
 */
package unnamed

// Int.MIN_VALUE marks an end that has not been set yet.
internal data class MutableRange<T>(
    val item: T,
    val start: Int,
    var end: Int = Int.MIN_VALUE,
    val tag: String = ""
) {
    /**
     * With end 5 the result ends at 5; with end unset and fallbackEnd 10 it ends at 10; with both
     * unset it throws IllegalStateException.
     */
    fun toRange(fallbackEnd: Int): Range<T> {
        val itemEnd = end.takeIf { e -> e != Int.MIN_VALUE }
            ?: fallbackEnd.takeIf { e -> e != Int.MIN_VALUE }
            ?: error("Item.end should be set first")
        return Range(item, start, itemEnd, tag)
    }
}
