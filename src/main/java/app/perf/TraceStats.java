/*
 * Mutable aggregate for one trace name: count, total, minimum and maximum durations in
 * milliseconds. StatsAccumulator updates it in place.
 */
package app.perf;

import app.vpn.TextBuilder;
import hashing.HashMixer;

public final class TraceStats {
    public final String name;
    public int count;
    public long totalMs;
    public long minMs;
    public long maxMs;

    public TraceStats(String name) {
        this.name = name;
        this.count = 0;
        this.totalMs = 0;
        // Starts at Long.MAX_VALUE so the first recorded duration always becomes the minimum;
        // until then minMs reads Long.MAX_VALUE.
        this.minMs = Long.MAX_VALUE;
        this.maxMs = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraceStats)) {
            return false;
        }
        TraceStats that = (TraceStats) other;
        // All fields are mutable, so equality between two instances can change after either is
        // updated.
        if (!this.name.equals(that.name) || this.count != that.count || this.totalMs != that.totalMs || this.minMs != that.minMs || this.maxMs != that.maxMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Changes on every update, so an instance makes a poor hash key while it is still
        // accumulating.
        return Long.hashCode(this.maxMs) + TextBuilder.mixLong(TextBuilder.mixLong(HashMixer.mix(this.count, this.name.hashCode() * 31, 31), 31, this.totalMs), 31, this.minMs);
    }

    @Override
    public final String toString() {
        return TextBuilder.appendLongAndClose(new StringBuilder("TraceStats(name=").append(this.name).append(", count=").append(this.count).append(", totalMs=").append(this.totalMs).append(", minMs=").append(this.minMs).append(", maxMs="), this.maxMs, ')');
    }
}
