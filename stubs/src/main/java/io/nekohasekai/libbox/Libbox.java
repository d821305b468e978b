/*
 * Stand-in for io.nekohasekai.libbox.Libbox of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): the package's static entry points, on one stand-in core (corestandin.Core) of its own.
 */
package io.nekohasekai.libbox;

public final class Libbox {
    private static final corestandin.Core CORE = new corestandin.Core();

    private Libbox() {
    }

    public static CommandServer newCommandServer(CommandServerHandler handler, PlatformInterface platform)
            throws Exception {
        // The platform argument is never used here, so a tun inbound always fails to open, whereas
        // libbox asks the PlatformInterface to open the TUN.
        return new CommandServer(CORE.newServer(new corestandin.ServerHost() {
            @Override
            public int openTun(corestandin.Data.TunSpec spec) throws Exception {
                throw new Exception("the platform interface opens no TUN");
            }

            @Override
            public void debug(String message) {
                handler.writeDebugMessage(message);
            }
        }));
    }

    /** A client of the command server started in this core; only the logs and the status reach the app's handler. */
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
            public void writeLogs(java.util.List<corestandin.Data.LogLine> lines) {
                handler.writeLogs(new LogIterator(lines.iterator()));
            }

            @Override
            public void writeStatus(corestandin.Data.Status status) {
                handler.writeStatus(new StatusMessage(status));
            }

            @Override
            public void writeGroups(java.util.List<corestandin.Data.Group> groups) {
            }

            @Override
            public void initializeClashMode(java.util.List<String> modes, String current) {
            }

            @Override
            public void updateClashMode(String mode) {
            }

            @Override
            public void writeConnections(java.util.List<corestandin.Data.Connection> connections) {
            }
        }, options.commands, 0L));
    }

    public static void checkConfig(String configContent) throws Exception {
        CORE.checkConfig(configContent);
    }

    public static String version() {
        return corestandin.Core.VERSION;
    }

    public static void resetAllConnections(boolean system) {
        CORE.resetAllConnections();
    }
}
