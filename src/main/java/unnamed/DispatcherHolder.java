/*
 * Holds one shared Counter, which composers compare remembered values against as an empty-slot
 * sentinel.
 */
package unnamed;

public final class DispatcherHolder {
    public static final Counter defaultDispatcher;

    static {
        defaultDispatcher = new Counter(1);
    }
}
