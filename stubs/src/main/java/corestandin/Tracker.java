/*
 * Stand-in for the VPN core's connection tracker (the Go libbox core): every proxied connection is
 * registered with its route and its byte counters; it can be listed, closed one by one or all at
 * once. The counters feed the status totals.
 */
package corestandin;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Registers each proxied connection under a random UUID in a concurrent map, and counts its bytes
 * both on the connection and in the shared totals the constructor receives. Closing removes the
 * entry first, so only the first close of a connection closes its attached resources and records
 * one closed snapshot. drainClosed later hands out those snapshots and clears them.
 */
public final class Tracker {
    public final class Tracked {
        final String id = UUID.randomUUID().toString();
        final String inbound;
        final String network;
        final String source;
        final String destination;
        final String host;
        volatile String outbound = "";
        volatile String rule = "final";
        final long startedAt = System.currentTimeMillis();
        final AtomicLong upload = new AtomicLong();
        final AtomicLong download = new AtomicLong();
        private final List<Closeable> resources = new ArrayList<>();

        Tracked(String inbound, String network, String source, String destination, String host) {
            this.inbound = inbound;
            this.network = network;
            this.source = source;
            this.destination = destination;
            this.host = host;
        }

        synchronized void attach(Closeable resource) {
            resources.add(resource);
        }

        void countUp(long bytes) {
            upload.addAndGet(bytes);
            uplinkTotal.addAndGet(bytes);
        }

        void countDown(long bytes) {
            download.addAndGet(bytes);
            downlinkTotal.addAndGet(bytes);
        }

        public void close() {
            if (active.remove(id) == null) {
                return;
            }
            List<Closeable> toClose;
            synchronized (this) {
                toClose = new ArrayList<>(resources);
            }
            for (Closeable resource : toClose) {
                try {
                    resource.close();
                } catch (IOException ignored) {
                    // already closed by the other side
                }
            }
            recentlyClosed.add(snapshot(true));
        }

        Data.Connection snapshot(boolean closed) {
            return new Data.Connection(id, inbound, network, source, destination, host, outbound, rule, startedAt,
                    upload.get(), download.get(), closed);
        }
    }

    final Map<String, Tracked> active = new ConcurrentHashMap<>();
    final List<Data.Connection> recentlyClosed = java.util.Collections.synchronizedList(new ArrayList<>());
    final AtomicLong uplinkTotal;
    final AtomicLong downlinkTotal;

    Tracker(AtomicLong uplinkTotal, AtomicLong downlinkTotal) {
        this.uplinkTotal = uplinkTotal;
        this.downlinkTotal = downlinkTotal;
    }

    Tracked open(String inbound, String network, String source, String destination, String host) {
        Tracked tracked = new Tracked(inbound, network, source, destination, host);
        active.put(tracked.id, tracked);
        return tracked;
    }

    public boolean close(String id) {
        Tracked tracked = active.get(id);
        if (tracked == null) {
            return false;
        }
        tracked.close();
        return true;
    }

    public int closeAll() {
        List<Tracked> all = new ArrayList<>(active.values());
        for (Tracked tracked : all) {
            tracked.close();
        }
        return all.size();
    }

    public int count() {
        return active.size();
    }

    public List<Data.Connection> list() {
        List<Data.Connection> out = new ArrayList<>();
        for (Tracked tracked : active.values()) {
            out.add(tracked.snapshot(false));
        }
        return out;
    }

    /** The connections closed since the last call (for the connection events command). */
    List<Data.Connection> drainClosed() {
        synchronized (recentlyClosed) {
            List<Data.Connection> out = new ArrayList<>(recentlyClosed);
            recentlyClosed.clear();
            return out;
        }
    }
}
