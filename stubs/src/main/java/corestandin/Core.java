/*
 * Stand-in for the VPN core (the Go libbox core, served to the app as io.nekohasekai.libbox and
 * io.raybox.raybox, which no registry serves): one instance per facade package, as each package is
 * its own core with its own state. It holds the started command server (instead of a unix socket),
 * checks configs, makes servers and clients, and resets connections.
 */
package corestandin;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class Core {
    public static final String VERSION = "stand-in";

    private final AtomicReference<BoxServer> current = new AtomicReference<>();

    public void checkConfig(String json) throws Exception {
        ConfigCheck.check(json);
    }

    public BoxServer newServer(ServerHost host) {
        return new BoxServer(this, host);
    }

    public CoreClient newClient(ClientHost host, Set<Integer> commands, long statusIntervalNanos) {
        return new CoreClient(this, host, new HashSet<>(commands), statusIntervalNanos);
    }

    /** Closes every connection of the running service. */
    public void resetAllConnections() {
        BoxServer server = current.get();
        BoxService service = server == null ? null : server.service;
        if (service != null) {
            service.tracker.closeAll();
        }
    }

    BoxServer current() {
        return current.get();
    }

    void register(BoxServer server) {
        current.set(server);
    }

    void unregister(BoxServer server) {
        current.compareAndSet(server, null);
    }
}
