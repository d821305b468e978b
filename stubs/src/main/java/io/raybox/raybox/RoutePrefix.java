/*
 * Stand-in for io.raybox.raybox.RoutePrefix of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one address and prefix length of the TUN.
 */
package io.raybox.raybox;

public final class RoutePrefix {
    private final corestandin.Data.RoutePrefix prefix;

    RoutePrefix(corestandin.Data.RoutePrefix prefix) {
        this.prefix = prefix;
    }

    public String address() {
        return prefix.address();
    }

    public int prefix() {
        return prefix.prefix();
    }
}
