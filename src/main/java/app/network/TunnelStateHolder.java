package app.network;

import app.proxyonly.ServiceNodeNames;
import app.proxyonly.RalsaVoServiceHost;

/**
 * Holds mutable tunnel state. Flags, counters and timestamps are volatile so their writes are
 * visible across threads. The constructor sets only vpnConfig and logger, so tunnel, connection,
 * events and config start as null.
 */
public final class TunnelStateHolder {

    /**
     * Both flags start true.
     */
    public volatile boolean running = true;
    public volatile boolean started = true;
    public final RalsaVoServiceHost vpnConfig;
    public final w8.b0_2 logger;
    public ServiceNodeNames tunnel;
    public ConnectionHolder connection;
    public SortComparator events;
    public volatile int retryCount = 0;

    public ServiceConfig config;

    public volatile long lastSwitchTime = 0;
    public volatile long lastUpdateTime = 0;

    public TunnelStateHolder(RalsaVoServiceHost vpnConfig, w8.b0_2 scope) {
        this.vpnConfig = vpnConfig;
        this.logger = scope;
    }
}
