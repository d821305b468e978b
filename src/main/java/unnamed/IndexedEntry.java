/*
 * Immutable pair of an int index and the PayloadItem stored at that index.
 */
package unnamed;

public final class IndexedEntry {
    public final int index;
    public final PayloadItem value;

    public IndexedEntry(int index, PayloadItem value) {
        this.index = index;
        this.value = value;
    }
}
