/*
 * Static shared values: an id counter starting at 0, and a holder created with null that is
 * exposed as defaultState.
 */
package app.ui.main;

import java.util.concurrent.atomic.AtomicLong;

import z8.d0_2;
import z8.o0_2;

public abstract class SharedState {

    public static final AtomicLong idCounter = new AtomicLong();

    public static final o0_2 emptyState = d0_2.b(null);

    public static final o0_2 defaultState = SharedState.emptyState;
}
