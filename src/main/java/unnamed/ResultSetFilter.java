/*
 * Operation that snapshots the collector's tracked set and stores the snapshot in the collector's
 * entry map under the EntryKey taken from the first object argument. The map is created on first
 * use. The operation then appends an ErrorEvent carrying the snapshot and -1 to the collector's
 * events.
 */
package unnamed;

import java.util.Set;

public final class ResultSetFilter extends ImageSource {
    public static final ResultSetFilter DEFAULT = new ResultSetFilter(0, 1, 1);

    public ResultSetFilter(int index, int ints, int objects) {
        super(index, ints, objects);
    }

    @Override
    public final void applyTo(OperationArgs properties, ChangeSink changeSink, FlowState flowState, FlowCollector2 flowCollector, RangeInfo textRange) {
        EntryKey entryKey = (EntryKey) properties.getObject(0);
        Set set = flowCollector.trackedSet;
        // With no tracked set, nothing is stored and no event is added.
        if (set == null) {
            return;
        }
        SetSnapshot snapshot = new SetSnapshot(set);
        ObjectHashMap objectHashMap = flowCollector.entryMap;
        if (objectHashMap == null) {
            long[] emptyGroup = MapConstants.EMPTY_GROUP;
            objectHashMap = new ObjectHashMap();
            flowCollector.entryMap = objectHashMap;
        }
        objectHashMap.set(entryKey, snapshot);
        flowCollector.events.add(new ErrorEvent(snapshot, -1));
    }
}
