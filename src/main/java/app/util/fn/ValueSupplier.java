/*
 * No-argument supplier type that joins ValueProvider and ActionCallback and adds get().
 */
package app.util.fn;

import functions.ActionCallback;

public interface ValueSupplier extends ValueProvider, ActionCallback {
    Object get();
}
