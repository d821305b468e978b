/*
 * One-argument function type that joins ValueProvider and ComposeFunction1 and adds get(Object).
 */
package app.util.fn;

import functions.ComposeFunction1;

public interface ValueFunction extends ValueProvider, ComposeFunction1 {
    Object get(Object obj);
}
