/*
 * Answers a yes-or-no question about a NavigatorState, reading its current and max values on each
 * call, so the answer follows later changes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CountComparison implements Function0 {
    public final int mode;
    public final NavigatorState navigator;

    public CountComparison(final NavigatorState navigator, final int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final boolean b = false;
        final NavigatorState navigatorState = this.navigator;
        // Mode 0 compares the current value with the maximum, any other mode with zero
        switch (mode) {
            case 0: {
                // With current 3 and max 5 this gives true; with current 5 it gives false.
                return navigatorState.current.intValue() < navigatorState.max.intValue() ? true : b;
            }
            default: {
                // Current 0 gives false, and any positive value gives true.
                return navigatorState.current.intValue() > 0 ? true : b;
            }
        }
    }
}
