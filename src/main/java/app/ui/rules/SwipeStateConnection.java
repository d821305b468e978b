/*
 * Turns vertical scroll deltas into a shared expanded flag and consumes nothing in either
 * callback.
 */
package app.ui.rules;

public final class SwipeStateConnection implements w1.a_2 {
    public final s0.s0_2 expandedState;

    public SwipeStateConnection(s0.s0_2 expandedState) {
        this.expandedState = expandedState;
    }

    @Override
    public final long Y(long j, long j2, int i) {
        // Always reports zero, leaving everything to the other handlers.
        return 0;
    }

    // Scrolling up collapses, scrolling down expands.
    @Override
    public final long n(long j, int i) {
        boolean z = false;
        // Deltas beyond ±10 set the flag, and values in between, including exactly -10 or 10,
        // leave it unchanged. For example, -12 gives false, 5 changes nothing and 15 gives true.
        if (k1.c_2.e(j) < -10.0f) {
            this.expandedState.setValue(Boolean.FALSE);
        } else {
            if (k1.c_2.e(j) > 10.0f) {
                z = true;
            }
            if (z) {
                this.expandedState.setValue(Boolean.TRUE);
            }
        }
        // Returns zero whatever the delta, so scrolling itself is never consumed here.
        return 0;
    }
}
