/*
 * A tagged span from start to end that carries an item; construction fails whenever start exceeds
 * end, and hashing folds item, start, end and tag together.
 */
package unnamed

data class Range(
    val tag: String,
    val start: Int,
    val end: Int,
    val item: Any?
) {
    init {
        // Equal bounds pass, so start 5 and end 5 is valid, while start 5 and end 3 fails.
        if (!(start <= end)) {
            Checks.fail("Reversed range is not supported")
        }
    }

    constructor(start: Int, end: Int, item: Any?) : this("", start, end, item)

    override fun hashCode(): Int {
        var result = (item?.hashCode() ?: 0) * 31
        result = (result + start.hashCode()) * 31
        result = (result + end.hashCode()) * 31
        return tag.hashCode() + result
    }

    override fun toString(): String =
        "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
