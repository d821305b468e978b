/*
 * Immutable pair of a trace name and the elapsed-realtime milliseconds at which PerfTracer.start
 * recorded it.
 */
package app.perf;

import app.vpn.TextBuilder;

public final class TraceInfo {
    public final String name;
    public final long startTimeMs;

    public TraceInfo(long startTimeMs, String name) {
        this.name = name;
        this.startTimeMs = startTimeMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TraceInfo)) {
                return false;
            }
            TraceInfo that = (TraceInfo) other;
            // name must be non-null, because equals and hashCode call methods on it directly.
            if (!this.name.equals(that.name) || this.startTimeMs != that.startTimeMs) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return TextBuilder.mixLong(this.name.hashCode() * 31, 31, this.startTimeMs);
    }

    @Override
    public final String toString() {
        // Always prints parent=null, because the class has no parent field.
        return "TraceInfo(name=" + this.name + ", startTimeMs=" + this.startTimeMs + ", parent=null)";
    }
}
