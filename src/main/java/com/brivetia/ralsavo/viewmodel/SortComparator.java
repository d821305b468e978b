/*
 * One Comparator whose mode picks among many orderings over different element types. Nodes sort by
 * latency or name, rule sets and profiles by name, map entries by value or key, keyed entries and
 * groups by key, and plain strings by length. Each case casts both arguments to the type it
 * expects, so an instance must only sort elements of that type or a ClassCastException follows.
 * compareValues puts a null key before any non-null one.
 */
package com.brivetia.ralsavo.viewmodel;

import com.brivetia.ralsavo.model.HubRuleSet;
import com.brivetia.ralsavo.model.NodeUi;
import com.brivetia.ralsavo.model.ProfileUi;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import sorting.SortableEntry;
import sorting.SortableGroup;

public final
class SortComparator implements Comparator {

    /**
     * Selects the case in compare. Values 0 to 16 each have a case, and any other value uses the
     * string-length ordering.
     */
    public final int mode;

    public SortComparator(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0: {
                // Missing or non-positive latencies sort last
                Long firstLatency = ((NodeUi) first).getLatencyMs();
                Long firstKey;
                if (firstLatency != null && firstLatency > 0L) {
                    firstKey = firstLatency;
                } else {
                    // Long.MAX_VALUE as the key puts such nodes after every measured one, e.g.
                    // latencies 120, null and 45 sort as 45, 120, null. Two unmeasured nodes
                    // compare as equal.
                    firstKey = Long.MAX_VALUE;
                }
                Long secondLatency = ((NodeUi) second).getLatencyMs();
                Long secondKey;
                if (secondLatency != null && secondLatency > 0L) {
                    secondKey = secondLatency;
                } else {
                    secondKey = Long.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(firstKey, secondKey);
            }
            case 1:
                // Names use natural String order, which is case-sensitive, so uppercase names come
                // before lowercase ones.
                return ComparisonsKt.compareValues(((NodeUi) first).getName(), ((NodeUi) second).getName());
            case 2: {
                // Modes 2 and 4 repeat the latency ordering of mode 0.
                Long firstLatency = ((NodeUi) first).getLatencyMs();
                Long firstKey;
                if (firstLatency != null && firstLatency > 0L) {
                    firstKey = firstLatency;
                } else {
                    firstKey = Long.MAX_VALUE;
                }
                Long secondLatency = ((NodeUi) second).getLatencyMs();
                Long secondKey;
                if (secondLatency != null && secondLatency > 0L) {
                    secondKey = secondLatency;
                } else {
                    secondKey = Long.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(firstKey, secondKey);
            }
            case 3:
                // Modes 3 and 5 repeat the name ordering of mode 1.
                return ComparisonsKt.compareValues(((NodeUi) first).getName(), ((NodeUi) second).getName());
            case 4: {
                Long firstLatency = ((NodeUi) first).getLatencyMs();
                Long firstKey;
                if (firstLatency != null && firstLatency > 0L) {
                    firstKey = firstLatency;
                } else {
                    firstKey = Long.MAX_VALUE;
                }
                Long secondLatency = ((NodeUi) second).getLatencyMs();
                Long secondKey;
                if (secondLatency != null && secondLatency > 0L) {
                    secondKey = secondLatency;
                } else {
                    secondKey = Long.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(firstKey, secondKey);
            }
            case 5:
                return ComparisonsKt.compareValues(((NodeUi) first).getName(), ((NodeUi) second).getName());
            case 6:
                // Modes 6 to 8 all sort rule sets by name.
                return ComparisonsKt.compareValues(((HubRuleSet) first).getName(), ((HubRuleSet) second).getName());
            case 7:
                return ComparisonsKt.compareValues(((HubRuleSet) first).getName(), ((HubRuleSet) second).getName());
            case 8:
                return ComparisonsKt.compareValues(((HubRuleSet) first).getName(), ((HubRuleSet) second).getName());
            case 9:
                // Descending by value
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) second).getValue(), (Integer) ((Map.Entry) first).getValue());
            case 10:
                // Profiles sort by name, with a null name first.
                return ComparisonsKt.compareValues(((ProfileUi) first).getName(), ((ProfileUi) second).getName());
            case 11:
                // Keys are lowercased with Locale.ROOT, so the order ignores case and does not
                // depend on the device locale, e.g. alpha sorts before Beta.
                return ComparisonsKt.compareValues(((String) ((Map.Entry) first).getKey()).toLowerCase(Locale.ROOT), ((String) ((Map.Entry) second).getKey()).toLowerCase(Locale.ROOT));
            case 12:
                // Modes 12 and 13 sort map entries by ascending Integer key.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 13:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) first).getKey(), (Integer) ((Map.Entry) second).getKey());
            case 14:
                // SortableEntry in mode 14 and SortableGroup in mode 15 are ordered by their key
                // field.
                return ComparisonsKt.compareValues(((SortableEntry) first).key, ((SortableEntry) second).key);
            case 15:
                return ComparisonsKt.compareValues(((SortableGroup) first).key, ((SortableGroup) second).key);
            case 16:
                return ComparisonsKt.compareValues((Integer) ((x7.f_2) first).d, (Integer) ((x7.f_2) second).d);
            default:
                // Longer strings first
                return ComparisonsKt.compareValues(((String) second).length(), ((String) first).length());
        }
    }
}
