/*
 * Stand-in for the VPN core's command client (the Go libbox core's CommandClient): attaches to the
 * command server started in the same core and pushes what its commands ask for to the app's
 * handler: 0 logs, 1 status (at connect, then every status interval), 2 outbound groups, 3 clash
 * mode, 4 connections. It also closes connections, selects in groups, sets the clash mode and runs
 * URL tests on the running service.
 */
package corestandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class CoreClient {
    private final Core core;
    private final ClientHost host;
    private final Set<Integer> commands;
    private final long intervalNanos;
    private BoxServer server;
    private ScheduledExecutorService timer;
    private Consumer<Data.LogLine> logListener;
    private long lastUplink;
    private long lastDownlink;
    private long lastStatusAt;

    CoreClient(Core core, ClientHost host, Set<Integer> commands, long intervalNanos) {
        this.core = core;
        this.host = host;
        this.commands = commands;
        this.intervalNanos = intervalNanos > 0 ? intervalNanos : 1_000_000_000L;
    }

    public synchronized void connect() throws Exception {
        if (server != null) {
            return;
        }
        BoxServer current = core.current();
        if (current == null) {
            throw new Exception("dial command server: no command server started");
        }
        server = current;
        timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "command-client");
            thread.setDaemon(true);
            return thread;
        });
        current.clients.add(this);
        host.connected();
        if (commands.contains(0)) {
            host.setDefaultLogLevel(current.logs.level());
            host.clearLogs();
            host.writeLogs(current.logs.snapshot());
            logListener = line -> host.writeLogs(List.of(line));
            current.logs.addListener(logListener);
        }
        if (commands.contains(1)) {
            lastStatusAt = System.nanoTime();
            pushStatus();
            timer.scheduleAtFixedRate(this::pushStatus, intervalNanos, intervalNanos, TimeUnit.NANOSECONDS);
        }
        if (commands.contains(2)) {
            pushGroups();
            timer.scheduleAtFixedRate(this::pushGroups, intervalNanos, intervalNanos, TimeUnit.NANOSECONDS);
        }
        if (commands.contains(3)) {
            pushModes();
        }
        if (commands.contains(4)) {
            pushConnections();
            timer.scheduleAtFixedRate(this::pushConnections, intervalNanos, intervalNanos, TimeUnit.NANOSECONDS);
        }
    }

    public synchronized void disconnect() {
        detach();
    }

    private void detach() {
        BoxServer current = server;
        if (current == null) {
            return;
        }
        current.clients.remove(this);
        if (logListener != null) {
            current.logs.removeListener(logListener);
            logListener = null;
        }
        timer.shutdownNow();
        server = null;
    }

    synchronized void serverClosed(String message) {
        if (server != null) {
            detach();
            host.disconnected(message);
        }
    }

    void serviceStarted() {
        lastUplink = 0;
        lastDownlink = 0;
        if (commands.contains(2)) {
            pushGroups();
        }
        if (commands.contains(3)) {
            pushModes();
        }
    }

    void modeChanged(String mode) {
        if (commands.contains(3)) {
            host.updateClashMode(mode);
        }
    }

    private BoxService service() throws Exception {
        BoxServer current = server;
        BoxService service = current == null ? null : current.service;
        if (service == null) {
            throw new Exception("service not started");
        }
        return service;
    }

    private synchronized void pushStatus() {
        BoxService service = server == null ? null : server.service;
        long now = System.nanoTime();
        double seconds = Math.max(1e-3, (now - lastStatusAt) / 1e9);
        lastStatusAt = now;
        Runtime runtime = Runtime.getRuntime();
        long uplinkTotal = service == null ? 0 : service.tracker.uplinkTotal.get();
        long downlinkTotal = service == null ? 0 : service.tracker.downlinkTotal.get();
        int connections = service == null ? 0 : service.tracker.count();
        long uplink = (long) ((uplinkTotal - lastUplink) / seconds);
        long downlink = (long) ((downlinkTotal - lastDownlink) / seconds);
        lastUplink = uplinkTotal;
        lastDownlink = downlinkTotal;
        host.writeStatus(new Data.Status(runtime.totalMemory() - runtime.freeMemory(), connections, Math.max(0, uplink), Math.max(0, downlink), uplinkTotal, downlinkTotal));
    }

    private void pushGroups() {
        BoxService service = server == null ? null : server.service;
        host.writeGroups(service == null ? List.of() : service.groups());
    }

    private void pushModes() {
        BoxService service = server == null ? null : server.service;
        if (service != null) {
            host.initializeClashMode(service.clashModes, service.clashMode);
        }
    }

    private void pushConnections() {
        BoxService service = server == null ? null : server.service;
        if (service == null) {
            return;
        }
        List<Data.Connection> connections = new ArrayList<>(service.tracker.list());
        connections.addAll(service.tracker.drainClosed());
        host.writeConnections(connections);
    }

    public void closeConnection(String id) throws Exception {
        if (!service().tracker.close(id)) {
            throw new Exception("connection not found: " + id);
        }
    }

    public void closeConnections() throws Exception {
        service().tracker.closeAll();
    }

    public void selectOutbound(String group, String outbound) throws Exception {
        service().select(group, outbound);
        for (CoreClient client : server.clients) {
            if (client.commands.contains(2)) {
                client.pushGroups();
            }
        }
    }

    public void setClashMode(String mode) throws Exception {
        service().setClashMode(mode);
    }

    public void urlTest(String group) throws Exception {
        BoxService service = service();
        service.workers.execute(() -> {
            try {
                service.urlTestGroup(group);
            } catch (Exception e) {
                service.logs.write(Logs.ERROR, "url test " + group + ": " + e.getMessage());
            }
            BoxServer current = server;
            if (current != null) {
                for (CoreClient client : current.clients) {
                    if (client.commands.contains(2)) {
                        client.pushGroups();
                    }
                }
            }
        });
    }
}
