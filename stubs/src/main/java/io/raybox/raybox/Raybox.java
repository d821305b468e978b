/*
 * Stand-in for io.raybox.raybox.Raybox of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the package's static entry points, on one stand-in core (corestandin.Core) of its own.
 */
package io.raybox.raybox;

import java.util.List;

public final class Raybox {
    private static final corestandin.Core CORE = new corestandin.Core();

    private Raybox() {
    }

    public static CommandServer newCommandServer(CommandServerHandler handler, PlatformInterface platform)
            throws Exception {
        return new CommandServer(CORE.newServer(new corestandin.ServerHost() {
            @Override
            public int openTun(corestandin.Data.TunSpec spec) throws Exception {
                if (platform == null) {
                    throw new Exception("no platform interface to open the TUN");
                }
                return platform.openTun(new TunOptions(spec));
            }

            @Override
            public void debug(String message) {
                handler.writeDebugMessage(message);
            }
        }));
    }

    public static CommandClient newCommandClient(CommandClientHandler handler, CommandClientOptions options)
            throws Exception {
        return new CommandClient(CORE.newClient(new corestandin.ClientHost() {
            @Override
            public void connected() {
                handler.connected();
            }

            @Override
            public void disconnected(String message) {
                handler.disconnected(message);
            }

            @Override
            public void clearLogs() {
                handler.clearLogs();
            }

            @Override
            public void setDefaultLogLevel(int level) {
                handler.setDefaultLogLevel(level);
            }

            @Override
            public void writeLogs(List<corestandin.Data.LogLine> lines) {
                handler.writeLogs(new LogIterator(lines.iterator()));
            }

            @Override
            public void writeStatus(corestandin.Data.Status status) {
                handler.writeStatus(new StatusMessage(status));
            }

            @Override
            public void writeGroups(List<corestandin.Data.Group> groups) {
                handler.writeGroups(new OutboundGroupIterator(groups.iterator()));
            }

            @Override
            public void initializeClashMode(List<String> modes, String current) {
                handler.initializeClashMode(TunOptions.strings(modes), current);
            }

            @Override
            public void updateClashMode(String mode) {
                handler.updateClashMode(mode);
            }

            @Override
            public void writeConnections(List<corestandin.Data.Connection> connections) {
                handler.writeConnectionEvents(new ConnectionEvents(connections));
            }
        }, options.commands, options.getStatusInterval()));
    }
}
