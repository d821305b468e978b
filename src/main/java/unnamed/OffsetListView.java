/*
 * Read-only window onto a range of another list; it translates each index by a fixed offset and
 * copies no elements.
 */
package unnamed;

import java.util.List;

import kotlin.collections.AbstractList;

public final class OffsetListView extends AbstractList implements ReadOnlyList {
    public final ReadOnlyList source;
    public final int offset;
    public final int size;

    public OffsetListView(ReadOnlyList source, int i, int i2) {
        this.source = source;
        this.offset = i;
        // Checks start and end against the source size before the size is computed; for a source
        // of size 10 and the range 2 to 5, the view has size 3.
        ComposeUtils.checkRangeIndexes(i, i2, source.size());
        this.size = i2 - i;
    }

    @Override
    public final Object get(int i) {
        ComposeUtils.checkElementIndex(i, this.size);
        return this.source.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int i, int i2) {
        ComposeUtils.checkRangeIndexes(i, i2, this.size);
        ReadOnlyList source = this.source;
        int i3 = this.offset;
        return new OffsetListView(source, i3 + i, i3 + i2);
    }
}
