package app.network;

import com.brivetia.ralsavo.service.RalsaVoService;

import java.util.concurrent.atomic.AtomicLong;

/** Process-wide VPN runtime state. */
public abstract class VpnRuntimeState {
    /**
     * These static fields are shared by the whole process. NetworkMonitorCallback reads
     * startupInProgress, vpnStarted and ralsaVoService. The AtomicLong counters can be updated
     * from any thread without a lock.
     */
    public static volatile boolean startupInProgress = false;
    public static volatile boolean vpnStarted = false;
    public static volatile int serviceId = 0;
    public static final z8.o0_2 trafficFlow =
            z8.d0_2.b(Boolean.FALSE);
    public static final z8.o0_2 statusFlow =
            z8.d0_2.b(Boolean.FALSE);
    public static final z8.o0_2 networkFlow =
            z8.d0_2.b(null);
    public static final z8.y_2 sharedFlow =
            new z8.y_2(networkFlow);
    public static final AtomicLong uploadBytes = new AtomicLong(0);
    public static final AtomicLong downloadBytes = new AtomicLong(0);
    public static final AtomicLong connectCount = new AtomicLong(0);
    public static final AtomicLong errorCount = new AtomicLong(0);
    public static final AtomicLong retryTotal = new AtomicLong(0);
    public static volatile String lastTag = null;
    public static volatile boolean tunDetected = false;
    public static volatile boolean restartPending = false;
    public static volatile String statusText = "";
    // findConnectionOwner lookups: counts, total time, and the last owner found (the diagnostics screen shows and resets them).
    public static final AtomicLong ownerLookupCalls = new AtomicLong(0);
    public static final AtomicLong ownerLookupHits = new AtomicLong(0);
    public static final AtomicLong ownerLookupMisses = new AtomicLong(0);
    public static final AtomicLong ownerLookupErrors = new AtomicLong(0);
    public static final AtomicLong ownerLookupNanos = new AtomicLong(0);
    public static volatile int lastOwnerUid = 0;
    public static volatile String lastOwnerPackage = "";
    public static volatile boolean ownerLookupActive = false;

    public static volatile RalsaVoService ralsaVoService;
}
