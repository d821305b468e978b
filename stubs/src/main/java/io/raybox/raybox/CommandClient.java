/*
 * Stand-in for io.raybox.raybox.CommandClient of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): a command client attached to the command server in the same process.
 */
package io.raybox.raybox;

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

    public void closeConnection(String id) throws Exception {
        client.closeConnection(id);
    }

    public void closeConnections() throws Exception {
        client.closeConnections();
    }

    public void selectOutbound(String groupTag, String outboundTag) throws Exception {
        client.selectOutbound(groupTag, outboundTag);
    }
}
