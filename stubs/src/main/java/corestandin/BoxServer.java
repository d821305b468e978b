/*
 * Stand-in for the VPN core's command server (the Go libbox core's CommandServer): registered in
 * its core instead of on a unix socket, it starts, reloads and closes the box service from the
 * config JSON it is given, keeps the log buffer, and serves the command clients attached to it.
 */
package corestandin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BoxServer {
    final Core core;
    final ServerHost host;
    final Logs logs = new Logs();
    final List<CoreClient> clients = new CopyOnWriteArrayList<>();
    volatile BoxService service;
    volatile boolean paused;

    BoxServer(Core core, ServerHost host) {
        this.core = core;
        this.host = host;
        logs.addListener(line -> {
            if (line.level() >= Logs.DEBUG) {
                host.debug(line.message());
            }
        });
    }

    public void start() {
        core.register(this);
    }

    /** Checks the config, closes the running service (a reload) and starts the new one, ports bound. */
    public synchronized void startOrReloadService(String json) throws Exception {
        var config = ConfigCheck.check(json);
        var log = config.has("log") ? config.getAsJsonObject("log") : null;
        boolean disabled = log != null && log.has("disabled") && log.get("disabled").getAsBoolean();
        logs.setLevel(disabled ? -1 : Logs.parseLevel(log != null && log.has("level") ? log.get("level").getAsString()
                : "info"));
        if (service != null) {
            logs.write(Logs.INFO, "reloading service");
            service.close();
            service = null;
        }
        BoxService next = new BoxService(config, logs);
        next.modeListener = mode -> clients.forEach(client -> client.modeChanged(mode));
        next.start(host);
        service = next;
        for (CoreClient client : clients) {
            client.serviceStarted();
        }
    }

    public synchronized void closeService() {
        BoxService running = service;
        service = null;
        if (running != null) {
            running.close();
        }
    }

    public void close() {
        closeService();
        core.unregister(this);
        for (CoreClient client : clients) {
            client.serverClosed("command server closed");
        }
    }

    public void wake() {
        paused = false;
    }

    /** Drops every proxied connection, so new ones take the current network. */
    public void resetNetwork() {
        BoxService running = service;
        if (running != null) {
            running.tracker.closeAll();
            logs.write(Logs.INFO, "network reset");
        }
    }
}
