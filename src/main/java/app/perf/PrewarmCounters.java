/*
 * Process-wide atomic state: a pending-result slot that starts null and two long counters that
 * start at zero.
 */
package app.perf;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PrewarmCounters {
    public static final AtomicReference pendingResult = new AtomicReference(null);

    public static final AtomicLong primaryCount;

    public static final AtomicLong secondaryCount;

    static {
        // These two references are created but never stored.
        new AtomicReference(null);
        new AtomicReference(null);
        // Both counters start at zero, and no code here resets them.
        primaryCount = new AtomicLong(0);
        secondaryCount = new AtomicLong(0);
    }
}
