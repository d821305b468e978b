/*
 * Stand-in for io.raybox.raybox.RoutePrefixIterator of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the addresses of the TUN.
 */
package io.raybox.raybox;

import java.util.Iterator;

public final class RoutePrefixIterator {
    private final Iterator<corestandin.Data.RoutePrefix> prefixes;

    RoutePrefixIterator(Iterator<corestandin.Data.RoutePrefix> prefixes) {
        this.prefixes = prefixes;
    }

    public boolean hasNext() {
        return prefixes.hasNext();
    }

    public RoutePrefix next() {
        return new RoutePrefix(prefixes.next());
    }
}
