/*
 * Stand-in for io.raybox.raybox.StatusMessage of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): one status report of the running service, from the stand-in core's counters.
 */
package io.raybox.raybox;

public final class StatusMessage {
    private final corestandin.Data.Status status;

    StatusMessage(corestandin.Data.Status status) {
        this.status = status;
    }

    public long getMemory() {
        return status.memory();
    }

    public int getConnectionsOut() {
        return status.connections();
    }

    public long getUplink() {
        return status.uplink();
    }

    public long getDownlink() {
        return status.downlink();
    }

    public long getUplinkTotal() {
        return status.uplinkTotal();
    }

    public long getDownlinkTotal() {
        return status.downlinkTotal();
    }
}
