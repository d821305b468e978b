/*
 * Set view over a SnapshotMapHolder. Iteration goes through MapViewIterator, and size reads the
 * holder's size field directly.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class EntrySetView extends AbstractSet {
    public final SnapshotMapHolder backingMap;

    public EntrySetView(SnapshotMapHolder snapshotMapHolder) {
        this.backingMap = snapshotMapHolder;
    }

    @Override
    public final Iterator iterator() {
        return new MapViewIterator(this.backingMap);
    }

    @Override
    public final int size() {
        return this.backingMap.size;
    }
}
