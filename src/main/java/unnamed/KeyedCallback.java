/*
 * Pairs a key with a Function1 callback; the constructor rejects a null key with a
 * NullPointerException, while the callback is stored without a check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedCallback extends KeyedCallbackBase {

    /**
     * The key of this entry.
     */
    public final Object key;

    /**
     * The wrapped callback.
     */
    public final Function1 callback;

    /**
     * @param key      the key object
     * @param callback the wrapped callback
     */
    public KeyedCallback(Object key, Function1 callback) {
        super();
        key.getClass(); // null check
        this.key = key;
        this.callback = callback;
    }
}
