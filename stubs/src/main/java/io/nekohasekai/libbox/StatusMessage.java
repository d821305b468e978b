/*
 * Stand-in for io.nekohasekai.libbox.StatusMessage of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): one status report of the running service, from the stand-in core's counters.
 */
package io.nekohasekai.libbox;

public final class StatusMessage {
    private final corestandin.Data.Status status;

    StatusMessage(corestandin.Data.Status status) {
        this.status = status;
    }

    public long getUplinkTotal() {
        return status.uplinkTotal();
    }

    public long getDownlinkTotal() {
        return status.downlinkTotal();
    }
}
