/*
 * Abstract base holding a mode plus an owner and store typed as Object. One constructor takes a
 * FontProvider with mode 0 and a new EntryStore, while the other takes two strings. Subclasses
 * implement lifecycle callbacks that each receive a QueryDatabase, plus createHandle.
 */
package unnamed;

public abstract class NavigationEntry {

    public int mode;
    public final Object owner;
    public final Object store;

    public NavigationEntry(FontProvider owner) {
        this.mode = 0;
        this.store = new EntryStore();
        this.owner = owner;
    }

    public NavigationEntry(int mode, String owner, String store) {
        this.mode = mode;
        this.owner = owner;
        this.store = store;
    }

    public abstract void onCreate(QueryDatabase database);

    public abstract void onDestroy(QueryDatabase database);

    public abstract void onPause(QueryDatabase database);

    public abstract void onResume(QueryDatabase database);

    public abstract void onStart(QueryDatabase database);

    public abstract void onStop(QueryDatabase database);

    public abstract EntryHandle createHandle(QueryDatabase database);
}
