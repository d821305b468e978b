/*
 * Helpers for an int-packed group array and a list of entries sorted by location. A binary search
 * matches an anchor, treating negative locations as counted back from the current group end. A
 * variant turns a miss into the insertion index.
 */
package unnamed

import java.util.ConcurrentModificationException

internal fun binarySearchInsert(
    list: ArrayList<SlotEntry>,
    anchor: Int,
    currentGroupEnd: Int,
): Int {
    val result = binarySearch(list, anchor, currentGroupEnd)
    // A miss comes back as -(low + 1), and this recovers low; for example, -3 becomes insertion
    // index 2.
    return if (result >= 0) result else -(result + 1)
}

internal fun getNodeSize(
    groups: IntArray,
    nodeIndex: Int,
): Int {
    // Each group takes five ints, so group i starts at 5 * i.
    val nodesIndex = 5 * nodeIndex
    val nodes = groups
    return groups[nodesIndex + 4] +
        Integer.bitCount(nodes[nodesIndex + 1] shr 28)
}

internal fun setNodeAnchor(
    groups: IntArray,
    index: Int,
    anchor: Int,
) {
    val groupInfoIndex = 5 * index
    val nodes = groups
    nodes[groupInfoIndex + 1] =
        anchor or (nodes[groupInfoIndex + 1] and -67108864)
}

internal fun IconCache.requireComposer(): NodeArena? {
    (this as? NodeArena)?.let {
        return it
    }
    composeRuntimeError("Inconsistent composition")
    return null
}

internal fun binarySearch(
    list: ArrayList<SlotEntry>,
    anchor: Int,
    currentGroupEnd: Int,
): Int {
    var low = 0
    var high = list.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        var midVal = list[mid].location
        // Negative locations are offset by the current group end
        if (midVal < 0) midVal += currentGroupEnd
        val result = midVal.compareTo(anchor)
        when {
            result < 0 -> low = mid + 1
            result > 0 -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}

internal fun throwConcurrentModification(): Nothing {
    throw ConcurrentModificationException()
}
