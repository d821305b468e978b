/*
 * Stand-in for io.raybox.raybox.ConnectionEvents of the VPN core (a renamed gomobile binding of the Go libbox
 * core, which no registry serves): the open and closed connections pushed to a command client.
 */
package io.raybox.raybox;

import java.util.List;

public final class ConnectionEvents {
    final List<corestandin.Data.Connection> connections;

    ConnectionEvents(List<corestandin.Data.Connection> connections) {
        this.connections = connections;
    }
}
