/*
 * Stand-in for the data the VPN core (the Go libbox core, served as io.nekohasekai.libbox and
 * io.raybox.raybox) hands to its command clients: status, outbound groups, log lines, connections
 * and the TUN options. Shared by both facade packages, which wrap these in their own types.
 */
package corestandin;

import java.util.List;

public final class Data {
    private Data() {
    }

    public record Status(long memory, int connections, long uplink, long downlink, long uplinkTotal,
                         long downlinkTotal) {
    }

    public record GroupItem(String tag, String type, int urlTestDelay, long urlTestTime) {
    }

    public record Group(String tag, String type, String selected, boolean selectable, List<GroupItem> items) {
    }

    /** level: 0 panic, 1 fatal, 2 error, 3 warn, 4 info, 5 debug, 6 trace (the core's order). */
    public record LogLine(int level, String message) {
    }

    public record Connection(String id, String inbound, String network, String source, String destination,
                             String host, String outbound, String rule, long startedAt,
                             long upload, long download, boolean closed) {
    }

    public record RoutePrefix(String address, int prefix) {
    }

    public record TunSpec(int mtu, List<RoutePrefix> inet4Address, List<RoutePrefix> inet6Address,
                          boolean autoRoute, String dnsServerAddress,
                          List<String> includePackage, List<String> excludePackage) {
    }
}
