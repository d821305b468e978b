/*
 * Stand-in for io.nekohasekai.libbox.CommandClient of the VPN core (the gomobile binding of the Go
 * libbox core, which no registry serves): a command client attached to the command server in the
 * same process.
 */
package io.nekohasekai.libbox;

public final class CommandClient {
    private final corestandin.CoreClient client;

    CommandClient(corestandin.CoreClient client) {
        this.client = client;
    }

    public void connect() throws Exception {
        client.connect();
    }

    public void disconnect() throws Exception {
        client.disconnect();
    }

    public void closeConnections() throws Exception {
        client.closeConnections();
    }
}
