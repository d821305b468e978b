/*
 * Immutable record of one resolved address, the time it was obtained and its origin. A TTL of
 * 14400 seconds appears in hashCode and toString but is not stored, so every entry reports the
 * same value.
 */
package app.dns;

import app.vpn.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

import hash.HashMixer;

public final class ResolvedEntry {
    public final String ip;
    /** time at which this entry was resolved */
    public final long resolvedAt;
    /** where the entry came from, e.g. "doh" */
    public final String source;

    /**
     * The time comes first here, unlike the field order.
     */
    public ResolvedEntry(long resolvedAt, String ip, String source) {
        this.ip = ip;
        this.resolvedAt = resolvedAt;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResolvedEntry)) {
            return false;
        }
        ResolvedEntry other = (ResolvedEntry) o;
        // The constant TTL plays no part in equality.
        return Intrinsics.areEqual(ip, other.ip)
                && resolvedAt == other.resolvedAt
                && Intrinsics.areEqual(source, other.source);
    }

    @Override
    public int hashCode() {
        // 14400 is the fixed TTL of every entry, in seconds (4 hours)
        int result = HashMixer.hashInt(14400, TextBuilder.hashLong(ip.hashCode() * 31, 31, resolvedAt), 31);
        // ip and source are dereferenced here, so hashCode throws NullPointerException if either
        // is null, even though equals accepts nulls.
        return source.hashCode() + result;
    }

    @Override
    public String toString() {
        return TextBuilder.appendAndBuild(new StringBuilder("ResolvedEntry(ip=").append(ip).append(", resolvedAt=").append(resolvedAt)
                .append(", ttlSeconds=14400, source="), source, ')');
    }
}
