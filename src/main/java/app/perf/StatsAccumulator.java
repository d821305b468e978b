/*
 * Remapping function for ConcurrentHashMap.compute that folds one measured duration into a name's
 * TraceStats, creating the stats when none exist.
 */
package app.perf;

import functions.SuspendFunction2;

public final class StatsAccumulator implements SuspendFunction2 {
    public final String name;
    public final long durationMs;

    public StatsAccumulator(long durationMs, String name) {
        this.name = name;
        this.durationMs = durationMs;
    }

    @Override
    public final Object invoke(Object key, Object stored) {
        TraceStats stats = (TraceStats) stored;
        // A null stored value means this is the first stop recorded for the name.
        if (stats == null) {
            stats = new TraceStats(this.name);
        }
        stats.count++;
        stats.totalMs += this.durationMs;
        // This works on first use because new stats start with minMs at Long.MAX_VALUE and maxMs
        // at 0. For example, a first duration of 12 sets both to 12.
        if (this.durationMs < stats.minMs) {
            stats.minMs = this.durationMs;
        }
        if (this.durationMs > stats.maxMs) {
            stats.maxMs = this.durationMs;
        }
        // Returns the same object after updating it in place, so the map keeps that instance.
        return stats;
    }
}
