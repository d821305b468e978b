/*
 * Builds a list of item indices from two sources. The first is one contiguous span, running from
 * the smallest start to the largest end among the holder's ranges and capped at the provider's
 * last item. The second is the stable index of each state entry that lies outside that span but
 * inside the item count. The state-derived indices come first, in state order, and the span
 * follows in ascending order. The result is empty when the vector and the state list are both
 * empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public abstract class VectorIndexFilter {
    public static final List collectVisibleIndices(LazyItemProvider itemProvider, StateHolder stateHolder, ItemVectorHolder vectorHolder) {
        ItemVector items = vectorHolder.items;
        if (items.size != 0 || !stateHolder.states.isEmpty()) {
            ArrayList list = new ArrayList();
            IntProgression range;
            // With no ranges the span is empty, so only state-derived indices can be collected.
            if (vectorHolder.items.size != 0) {
                Object obj = IntRange.Companion;
                // Smallest start index among the vector's ranges
                int minCount = items.size;
                if (minCount == 0) {
                    CollectionErrors.throwNoSuchElement("MutableVector is empty.");
                    return null;
                }
                Object[] minContent = items.content;
                int minIndex = ((IndexRange) minContent[0]).start;
                for (int j = 0; j < minCount; j++) {
                    int start = ((IndexRange) minContent[j]).start;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                }
                if (minIndex < 0) {
                    IndexChecks.fail("negative minIndex");
                }
                // Largest end index among the vector's ranges
                int maxCount = items.size;
                if (maxCount == 0) {
                    CollectionErrors.throwNoSuchElement("MutableVector is empty.");
                    return null;
                }
                Object[] maxContent = items.content;
                int maxIndex = ((IndexRange) maxContent[0]).end;
                for (int j = 0; j < maxCount; j++) {
                    int end = ((IndexRange) maxContent[j]).end;
                    if (end > maxIndex) {
                        maxIndex = end;
                    }
                }
                // Example: starts {3, 7}, ends {5, 10} and count() 9 give the span 3..8, because
                // the end is clamped to count() - 1.
                range = new IntRange(minIndex, Math.min(maxIndex, itemProvider.count() - 1));
            } else {
                range = IntRange.Companion.getEMPTY();
            }
            int size = stateHolder.states.size();
            for (int i = 0; i < size; i++) {
                ItemEntry entry = (ItemEntry) stateHolder.get(i);
                int stableIndex = AndroidContextUtil.findStableIndex(entry.index, itemProvider, entry.op);
                // Indices inside the span are skipped because the span is appended in full below,
                // which keeps the result free of those duplicates; negative or too-large indices
                // are dropped too.
                if ((stableIndex > range.getLast() || range.getFirst() > stableIndex) && stableIndex >= 0 && stableIndex < itemProvider.count()) {
                    list.add(Integer.valueOf(stableIndex));
                }
            }
            int first = range.getFirst();
            int last = range.getLast();
            // An empty range has first greater than last, so nothing is appended; the equality
            // break avoids incrementing past last.
            if (first <= last) {
                while (true) {
                    list.add(Integer.valueOf(first));
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
            return list;
        }
        return CollectionsKt.emptyList();
    }
}
