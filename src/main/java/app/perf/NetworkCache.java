/*
 * Immutable value holding an Android Network, which may be null, a validity flag and a millisecond
 * timestamp. It provides equals, hashCode and toString over all three fields.
 */
package app.perf;

import android.net.Network;

import app.vpn.TextBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkCache {
    public final Network network;
    public final boolean isValid;
    public final long timestampMs;

    public NetworkCache(Network network, boolean isValid, long timestampMs) {
        this.network = network;
        this.isValid = isValid;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkCache)) {
            return false;
        }
        NetworkCache that = (NetworkCache) other;
        // The network is compared null-safely through Intrinsics.areEqual, and the flag and
        // timestamp by value.
        if (!Intrinsics.areEqual(this.network, that.network) || this.isValid != that.isValid || this.timestampMs != that.timestampMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Network network = this.network;
        // A null network hashes as 0 before mixing, and Long.hashCode of the timestamp is added
        // last.
        return Long.hashCode(this.timestampMs) + TextBuilder.mixBoolean((network == null ? 0 : network.hashCode()) * 31, 31, this.isValid);
    }

    @Override
    public final String toString() {
        return TextBuilder.appendLongAndClose(new StringBuilder("NetworkCache(network=").append(this.network).append(", isValid=").append(this.isValid).append(", timestampMs="), this.timestampMs, ')');
    }
}
