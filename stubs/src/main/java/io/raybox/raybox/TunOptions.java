/*
 * Stand-in for io.raybox.raybox.TunOptions of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): what the config's tun inbound asks of the TUN the platform opens.
 */
package io.raybox.raybox;

import java.util.Iterator;
import java.util.List;

public final class TunOptions {
    private final corestandin.Data.TunSpec spec;

    TunOptions(corestandin.Data.TunSpec spec) {
        this.spec = spec;
    }

    public int getMTU() {
        return spec.mtu();
    }

    public RoutePrefixIterator getInet4Address() {
        return new RoutePrefixIterator(spec.inet4Address().iterator());
    }

    public RoutePrefixIterator getInet6Address() {
        return new RoutePrefixIterator(spec.inet6Address().iterator());
    }

    public boolean getAutoRoute() {
        return spec.autoRoute();
    }

    public String getDNSServerAddress() {
        return spec.dnsServerAddress();
    }

    public StringIterator getIncludePackage() {
        return strings(spec.includePackage());
    }

    public StringIterator getExcludePackage() {
        return strings(spec.excludePackage());
    }

    static StringIterator strings(List<String> values) {
        Iterator<String> iterator = values.iterator();
        return new StringIterator() {
            @Override
            public int len() {
                return values.size();
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public String next() {
                return iterator.next();
            }
        };
    }
}
