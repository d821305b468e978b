/*
 * Stand-in for io.nekohasekai.libbox.CommandServer of the VPN core (the gomobile binding of the Go libbox
 * core, which no registry serves): the command server; the stand-in core (corestandin) starts, reloads and closes the service from the config JSON, binding its inbound ports on loopback.
 */
package io.nekohasekai.libbox;

public final class CommandServer {
    private final corestandin.BoxServer server;

    CommandServer(corestandin.BoxServer server) {
        this.server = server;
    }

    public void start() throws Exception {
        server.start();
    }

    public void startOrReloadService(String configContent, OverrideOptions options) throws Exception {
        server.startOrReloadService(configContent);
    }

    public void closeService() throws Exception {
        server.closeService();
    }

    public void close() {
        server.close();
    }

    public void wake() {
        server.wake();
    }
}
