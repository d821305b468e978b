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
