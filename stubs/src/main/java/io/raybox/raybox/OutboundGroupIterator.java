/*
 * Stand-in for io.raybox.raybox.OutboundGroupIterator of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the outbound groups pushed to a command client.
 */
package io.raybox.raybox;

import java.util.Iterator;

public final class OutboundGroupIterator {
    private final Iterator<corestandin.Data.Group> groups;

    OutboundGroupIterator(Iterator<corestandin.Data.Group> groups) {
        this.groups = groups;
    }

    public boolean hasNext() {
        return groups.hasNext();
    }

    public OutboundGroup next() {
        return new OutboundGroup(groups.next());
    }
}
