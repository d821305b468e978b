/*
 * Immutable outcome of one lookup (address, origin label and failure text), with value equality
 * and hashing over all three fields.
 */
package app.dns;

import app.dispatch.ComposeNodeLinker;

import app.vpn.TextBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a DNS resolution.
 */
public final class DnsResolveResult {

    /** resolved IP address, null on failure */
    public final String ip;
    /** where the result came from, e.g. "doh" */
    public final String source;
    /** human readable reason that resolution failed, null on success */
    public final String error;

    public DnsResolveResult(String ip, String source, String error) {
        this.ip = ip;
        this.source = source;
        this.error = error;
    }

    /**
     * Needs both an address and no error; a result carrying an ip and an error counts as a
     * failure.
     */
    public boolean isSuccess() {
        return ip != null && error == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DnsResolveResult)) {
            return false;
        }
        DnsResolveResult other = (DnsResolveResult) o;
        // Intrinsics.areEqual treats two nulls as equal, so two failed results with the same
        // source and error text compare equal.
        return Intrinsics.areEqual(ip, other.ip)
                && Intrinsics.areEqual(source, other.source)
                && Intrinsics.areEqual(error, other.error);
    }

    @Override
    public int hashCode() {
        // Starts from ip's hash times 31 (0 for a null ip), folds in source, then adds error's
        // hash or 0 when error is null.
        int result = (ip == null ? 0 : ip.hashCode()) * 31;
        result = ComposeNodeLinker.hashString(source, result, 31);
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null ip or source as the text null.
        return TextBuilder.appendAndBuild(new StringBuilder("DnsResolveResult(ip=").append(ip).append(", source=").append(source)
                .append(", error="), error, ')');
    }
}
