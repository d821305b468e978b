/*
 * Stand-in for io.raybox.raybox.OutboundGroup of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one selector or urltest group of the running config and its current choice.
 */
package io.raybox.raybox;

public final class OutboundGroup {
    private final corestandin.Data.Group group;

    OutboundGroup(corestandin.Data.Group group) {
        this.group = group;
    }

    public String getTag() {
        return group.tag();
    }

    public String getSelected() {
        return group.selected();
    }
}
