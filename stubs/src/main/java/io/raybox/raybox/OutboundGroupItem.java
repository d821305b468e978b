/*
 * Stand-in for io.raybox.raybox.OutboundGroupItem of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one member of an outbound group, with its last URL-test delay.
 */
package io.raybox.raybox;

public final class OutboundGroupItem {
    private final corestandin.Data.GroupItem item;

    OutboundGroupItem(corestandin.Data.GroupItem item) {
        this.item = item;
    }

    public String getTag() {
        return item.tag();
    }

    public String getType() {
        return item.type();
    }

    public int getURLTestDelay() {
        return item.urlTestDelay();
    }
}
