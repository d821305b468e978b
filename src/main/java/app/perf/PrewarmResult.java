/*
 * Immutable value of four domain counts (total, resolved, cached and failed) and a duration in
 * milliseconds, with getters and value equality over all five fields.
 */
package app.perf;

import app.vpn.TextBuilder;
import hashing.HashMixer;

public final class PrewarmResult {
    public final int totalDomains;
    public final int resolvedDomains;
    public final int cachedDomains;
    public final int failedDomains;
    public final long durationMs;

    /**
     * Nothing checks that resolved, cached and failed add up to total, or that any value is
     * non-negative.
     */
    public PrewarmResult(int totalDomains, int resolvedDomains, int cachedDomains, int failedDomains, long durationMs) {
        this.totalDomains = totalDomains;
        this.resolvedDomains = resolvedDomains;
        this.cachedDomains = cachedDomains;
        this.failedDomains = failedDomains;
        this.durationMs = durationMs;
    }

    public final int getCachedDomains() {
        return this.cachedDomains;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final int getFailedDomains() {
        return this.failedDomains;
    }

    public final int getResolvedDomains() {
        return this.resolvedDomains;
    }

    public final int getTotalDomains() {
        return this.totalDomains;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrewarmResult)) {
            return false;
        }
        PrewarmResult that = (PrewarmResult) other;
        // Two results are equal only when all five fields match exactly.
        if (this.totalDomains != that.totalDomains || this.resolvedDomains != that.resolvedDomains || this.cachedDomains != that.cachedDomains || this.failedDomains != that.failedDomains || this.durationMs != that.durationMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from totalDomains times 31, then feeds resolved, cached and failed in that order
        // through HashMixer.mix with factor 31, and adds the hash of durationMs last. Reordering
        // the fields changes the hash.
        int result = Integer.hashCode(this.totalDomains) * 31;
        return Long.hashCode(this.durationMs) + HashMixer.mix(this.failedDomains, HashMixer.mix(this.cachedDomains, HashMixer.mix(this.resolvedDomains, result, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order, for example PrewarmResult(totalDomains=3,
        // resolvedDomains=1, ...).
        StringBuilder sb = new StringBuilder("PrewarmResult(totalDomains=");
        sb.append(this.totalDomains);
        sb.append(", resolvedDomains=");
        sb.append(this.resolvedDomains);
        sb.append(", cachedDomains=");
        sb.append(this.cachedDomains);
        sb.append(", failedDomains=");
        sb.append(this.failedDomains);
        sb.append(", durationMs=");
        return TextBuilder.appendLongAndClose(sb, this.durationMs, ')');
    }
}
