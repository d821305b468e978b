/*
 * Stand-in for io.raybox.raybox.OutboundGroupItemIterator of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the members of an outbound group.
 */
package io.raybox.raybox;

import java.util.Iterator;

public final class OutboundGroupItemIterator {
    private final Iterator<corestandin.Data.GroupItem> items;

    OutboundGroupItemIterator(Iterator<corestandin.Data.GroupItem> items) {
        this.items = items;
    }

    public boolean hasNext() {
        return items.hasNext();
    }

    public OutboundGroupItem next() {
        return new OutboundGroupItem(items.next());
    }
}
