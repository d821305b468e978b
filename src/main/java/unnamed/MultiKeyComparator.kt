/*
 * Orders many unrelated kinds of values with one Comparator class: the integer mode given at
 * construction picks a branch in compare. Each branch casts both arguments to the type it expects
 * and compares one or more of their keys. Modes 0 to 4 order focus or layout nodes by tree
 * position, bounds or an order value, and have shared instances in the companion object. The other
 * modes order app rules, groups, route lanes, rule sets, proxy nodes, processes, installed apps,
 * map entries and strings. An instance holds no state beyond mode, so it can be reused across any
 * number of sorts.
 */
package unnamed

import android.app.ActivityManager
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.InstalledAppUi
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.RootAppRouteLane
import com.brivetia.ralsavo.model.RuleSet
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/** Comparator whose ordering is selected by [mode]. */
class MultiKeyComparator(@JvmField val mode: Int) : Comparator<Any> {
    /**
     * Every branch casts without checking, so values of a type the mode does not expect throw
     * ClassCastException. A mode outside 0 to 28 falls to the last branch and behaves like mode
     * 28.
     */
    override fun compare(a: Any, b: Any): Int {
        return when (mode) {
            // ANCESTOR_ORDER
            0 -> {
                val first = a as InvalidationNode
                val second = b as InvalidationNode
                // The tree is walked only when both are focus modifiers. Otherwise a focus
                // modifier sorts before anything else, and two non-focus nodes compare equal.
                if (FocusChecks.isFocusModifier(first) && FocusChecks.isFocusModifier(second)) {
                    var firstNode = FocusNodes.focusOf(first)
                    var secondNode = FocusNodes.focusOf(second)
                    // Both resolve to the same node: they compare equal.
                    if (firstNode != secondNode) {
                        // Find the common ancestor of the two FocusModifiers by walking the spine and storing it in an array.
                        // Once the common ancestor is found, the order between the two FocusModifiers is determined by the order
                        // of their parents between the common ancestor and the FocusModifiers.

                        // Root first: each parent is inserted at the front.
                        var firstSpine = arrayOfNulls<Any>(16)
                        // Each loop builds the path from the root down to the node. For a node n
                        // with parent p under root r, the array ends as [r, p, n], because every
                        // parent is inserted at index 0 after the existing entries shift right.
                        var firstSize = 0
                        while (firstNode != null) {
                            val needed = firstSize + 1
                            // Capacity at least doubles, so the 17th node turns the 16-slot array
                            // into a 32-slot one before the shift.
                            if (firstSpine.size < needed) {
                                val length = firstSpine.size
                                val grown = arrayOfNulls<Any>(max(needed, length * 2))
                                System.arraycopy(firstSpine, 0, grown, 0, length)
                                firstSpine = grown
                            }
                            if (firstSize != 0) {
                                System.arraycopy(firstSpine, 0, firstSpine, 1, firstSize)
                            }
                            firstSpine[0] = firstNode
                            firstSize++
                            firstNode = firstNode.parentNode()
                        }

                        // The second node gets the same construction, so both spines start at
                        // their root and can be compared index by index.
                        var secondSpine = arrayOfNulls<Any>(16)
                        var secondSize = 0
                        while (secondNode != null) {
                            val needed = secondSize + 1
                            if (secondSpine.size < needed) {
                                val length = secondSpine.size
                                val grown = arrayOfNulls<Any>(max(needed, length * 2))
                                System.arraycopy(secondSpine, 0, grown, 0, length)
                                secondSpine = grown
                            }
                            if (secondSize != 0) {
                                System.arraycopy(secondSpine, 0, secondSpine, 1, secondSize)
                            }
                            secondSpine[0] = secondNode
                            secondSize++
                            secondNode = secondNode.parentNode()
                        }

                        // Only indices present in both spines are checked. For example, sizes 3
                        // and 5 give common = 2, so indices 0, 1 and 2 are checked.
                        val common = min(firstSize - 1, secondSize - 1)
                        if (common >= 0) {
                            var i = 0
                            while (true) {
                                // The spines agree up to the first fork. The entries at that fork
                                // are then cast to BackwardsCompatNode, and their siblingOrder
                                // values decide which subtree comes first.
                                if (firstSpine[i] != secondSpine[i]) {
                                    return (firstSpine[i] as BackwardsCompatNode).siblingOrder()
                                        .compareTo((secondSpine[i] as BackwardsCompatNode).siblingOrder())
                                }
                                if (i == common) {
                                    break
                                }
                                i++
                            }
                        }
                        // This is reached only when every shared index matched, meaning one node
                        // lies on the other's path to the root.
                        ErrorReporter.illegalState("Could not find a common ancestor between the two FocusModifiers.")
                    }
                } else {
                    if (FocusChecks.isFocusModifier(first)) {
                        return -1
                    }
                    if (FocusChecks.isFocusModifier(second)) {
                        return 1
                    }
                }
                // The same value is returned for two nodes that resolve to the same focus node and
                // for two non-focus nodes. Their relative order is then left to the sort.
                0
            }
            // BOUNDS_ASCENDING_ORDER
            1 -> {
                a as BoundedItem
                b as BoundedItem
                val l = a.bounds()
                val r = b.bounds()
                // Keys are tried in the order left, top, bottom, right, and the first nonzero
                // comparison wins. For example, equal left edges with tops 10 and 20 return a
                // negative value.
                l.left.compareTo(r.left).let { cl -> if (cl != 0) return@compare cl }
                l.top.compareTo(r.top).let { ct -> if (ct != 0) return@compare ct }
                l.bottom.compareTo(r.bottom).let { cb -> if (cb != 0) return@compare cb }
                return@compare l.right.compareTo(r.right)
            }
            // HASH_DESCENDING_ORDER
            2 -> {
                a as BackwardsCompatNode
                b as BackwardsCompatNode
                // The arguments are swapped so that a higher order comes first. Ties are broken by
                // comparing hash codes in ascending order, so only nodes whose hash codes also
                // match compare equal.
                val c = b.order.compareTo(a.order)
                if (c == 0) a.hashCode().compareTo(b.hashCode()) else c
            }
            // BOUNDS_DESCENDING_ORDER
            3 -> {
                a as BoundedItem
                b as BoundedItem
                val l = a.bounds()
                val r = b.bounds()
                // This is a mirror of mode 1. A larger right edge comes first, then top and bottom
                // ascending, then a larger left edge first.
                r.right.compareTo(l.right).let { cr -> if (cr != 0) return@compare cr }
                l.top.compareTo(r.top).let { ct -> if (ct != 0) return@compare ct }
                l.bottom.compareTo(r.bottom).let { cb -> if (cb != 0) return@compare cb }
                return@compare r.left.compareTo(l.left)
            }
            // PAIR_BOUNDS_ORDER
            4 -> {
                // Only the first component of each Pair is used, read as a BoundingRectangle; the
                // second component never affects the order. Items are ordered by top edge, then by
                // bottom edge.
                val firstBounds = (a as Pair<*, *>).first as BoundingRectangle
                val secondBounds = (b as Pair<*, *>).first as BoundingRectangle
                firstBounds.top.compareTo(secondBounds.top).let { ct -> if (ct != 0) return@compare ct }
                return@compare firstBounds.bottom.compareTo(secondBounds.bottom)
            }
            // Modes 5 and 6 give the same ordering by key. compareValues puts a null key before
            // any non-null key.
            5 -> compareValues((a as KeyedEntry).key, (b as KeyedEntry).key)
            6 -> compareValues((a as KeyedEntry).key, (b as KeyedEntry).key)
            // Entries are ascending by the Pair's first component, read as a nullable Int, with
            // nulls first.
            7 -> compareValues((a as Pair<*, *>).first as Int?, (b as Pair<*, *>).first as Int?)
            // 8: longer strings first
            8 -> (b as String).length.compareTo((a as String).length)
            // For example, "xxxxab" sorts before "yyyyac", because index 4 matches and index 5 has
            // 'b' below 'c'. If either string has four characters or fewer, the loop is empty and
            // only the lengths decide.
            9 -> {
                // Compare from the fifth character on; on a shared prefix the shorter string comes first
                a as String
                b as String
                val minLength = min(a.length, b.length)
                for (i in 4 until minLength) {
                    val ca = a[i]
                    val cb = b[i]
                    if (ca != cb) {
                        // Characters compare by UTF-16 code unit, so ASCII uppercase letters come
                        // before lowercase ones.
                        return@compare if (ca < cb) -1 else 1
                    }
                }
                when {
                    a.length == b.length -> 0
                    a.length < b.length -> -1
                    else -> 1
                }
            }
            // 10: larger values first
            10 -> compareValues((b as Map.Entry<*, *>).value as Int?, (a as Map.Entry<*, *>).value as Int?)
            // Modes 11 and 12 sort rules and groups by ascending id.
            11 -> compareValues((a as AppRule).id, (b as AppRule).id)
            12 -> compareValues((a as AppGroup).id, (b as AppGroup).id)
            // Modes 13, 14 and 23 all order route lanes by ascending slot.
            13 -> compareValues((a as RootAppRouteLane).slot, (b as RootAppRouteLane).slot)
            14 -> compareValues((a as RootAppRouteLane).slot, (b as RootAppRouteLane).slot)
            // 15: rule sets ordered by a priority derived from their tag
            15 -> {
                // Tags are trimmed and lowercased with Locale.ROOT before matching, so " GeoIP-US
                // " is tested as "geoip-us". That form fits the two-letter geosite/geoip pattern.
                val firstTag = (a as RuleSet).tag.trim().lowercase(Locale.ROOT)
                // Branches are tried top to bottom, so a tag that meets several tests gets the
                // first listed priority. The tests for the second tag below are identical.
                val firstPriority = when {
                    firstTag.contains("geolocation-!cn") || firstTag.contains("geolocation_!cn") -> 200
                    firstTag.contains("geolocation-cn") || firstTag.contains("geolocation_cn") -> 199
                    firstTag.contains("!cn") -> 198
                    Regex("^geo(site|ip)-[a-z]{2}$").matches(firstTag) -> 100
                    firstTag.contains("private") || firstTag.contains("category-ads") -> 50
                    else -> 0
                }
                val secondTag = (b as RuleSet).tag.trim().lowercase(Locale.ROOT)
                val secondPriority = when {
                    secondTag.contains("geolocation-!cn") || secondTag.contains("geolocation_!cn") -> 200
                    secondTag.contains("geolocation-cn") || secondTag.contains("geolocation_cn") -> 199
                    secondTag.contains("!cn") -> 198
                    Regex("^geo(site|ip)-[a-z]{2}$").matches(secondTag) -> 100
                    secondTag.contains("private") || secondTag.contains("category-ads") -> 50
                    else -> 0
                }
                // Ascending priority puts unmatched tags (0) first, then 50, then 100, and the 200
                // tags last. Rule sets with equal priority compare equal.
                compareValues(firstPriority, secondPriority)
            }
            // 16: larger values first
            16 -> compareValues(
                ((b as Map.Entry<*, *>).value as Number).toInt(),
                ((a as Map.Entry<*, *>).value as Number).toInt()
            )
            // 17: missing or non-positive latency sorts last
            17 -> {
                // A null, zero or negative latency becomes Long.MAX_VALUE, so those nodes sort
                // after every measured one. For example, the order is 120 ms, then 300 ms, then
                // null, and two unmeasured nodes compare equal.
                val firstLatency = (a as NodeUi).latencyMs
                val secondLatency = (b as NodeUi).latencyMs
                compareValues(
                    if (firstLatency == null || firstLatency <= 0L) Long.MAX_VALUE else firstLatency,
                    if (secondLatency != null && secondLatency > 0L) secondLatency else Long.MAX_VALUE
                )
            }
            // Names are compared case-sensitively, in natural String order.
            18 -> compareValues((a as NodeUi).name, (b as NodeUi).name)
            19 -> compareValues((a as IndexedEntry).index, (b as IndexedEntry).index)
            20 -> {
                a as BackwardsCompatNode
                b as BackwardsCompatNode
                // This is the ascending counterpart of mode 2: a lower order comes first, and ties
                // are broken by ascending hash code.
                val c = a.order.compareTo(b.order)
                if (c == 0) a.hashCode().compareTo(b.hashCode()) else c
            }
            21 -> compareValues((a as RankedEntry).rank, (b as RankedEntry).rank)
            // Processes are ordered case-sensitively by name, and compareValues puts a null
            // process name first.
            22 -> compareValues(
                (a as ActivityManager.RunningAppProcessInfo).processName,
                (b as ActivityManager.RunningAppProcessInfo).processName
            )
            23 -> compareValues((a as RootAppRouteLane).slot, (b as RootAppRouteLane).slot)
            24 -> {
                // Lowercasing with Locale.ROOT makes the order ignore case without depending on
                // the device locale, so "alpha" comes before "Beta".
                val first = (a as InstalledAppUi).displayName().lowercase(Locale.ROOT)
                val second = (b as InstalledAppUi).displayName().lowercase(Locale.ROOT)
                compareValues(first, second)
            }
            25 -> compareValues((a as InstalledAppUi).sortKey(), (b as InstalledAppUi).sortKey())
            26 -> {
                // Map entries get the same case-folding as mode 24, applied to their String keys.
                // Values are ignored.
                val first = ((a as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT)
                val second = ((b as Map.Entry<*, *>).key as String).lowercase(Locale.ROOT)
                compareValues(first, second)
            }
            27 -> compareValues((a as WeightedEntry).weight, (b as WeightedEntry).weight)
            // Mode 28 and every unlisted mode share this ordering by orderKey.
            28 -> compareValues((a as OrderedEntry).orderKey(), (b as OrderedEntry).orderKey())
            else -> compareValues((a as OrderedEntry).orderKey(), (b as OrderedEntry).orderKey())
        }
    }

    /**
     * Shared instances exist only for modes 0 to 4. Any other ordering needs a new
     * MultiKeyComparator built with its mode number.
     */
    companion object {
        @JvmField
        val ANCESTOR_ORDER: MultiKeyComparator = MultiKeyComparator(0)

        @JvmField
        val BOUNDS_ASCENDING_ORDER: MultiKeyComparator = MultiKeyComparator(1)

        @JvmField
        val HASH_DESCENDING_ORDER: MultiKeyComparator = MultiKeyComparator(2)

        @JvmField
        val BOUNDS_DESCENDING_ORDER: MultiKeyComparator = MultiKeyComparator(3)

        @JvmField
        val PAIR_BOUNDS_ORDER: MultiKeyComparator = MultiKeyComparator(4)
    }
}
