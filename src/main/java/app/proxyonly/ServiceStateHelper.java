/*
 * Static helpers over VpnRuntimeState: error reporting, a snapshot of its counters, setters that
 * write a flag and then publish it, and a text summary of service flags.
 */
package app.proxyonly;

import app.config.AppLogger;
import app.network.ServiceStateSnapshot;
import app.network.VpnRuntimeState;
import java.util.Set;

public final class ServiceStateHelper {
    public final Set outboundTags = y7.x_2.E(new String[]{"direct", "block", "dns", "selector", "urltest", "url-test"});

    public static void reportError(String msg) {
        // The flow call runs before the check, so null messages still reach networkFlow; only the
        // logging is gated.
        VpnRuntimeState.networkFlow.j(msg);
        if (msg != null && !u8.j.h0(msg)) {
            try {
                AppLogger.instance.get().error("ERROR RalsaVoService: " + msg);
            } catch (Exception e) {
            }
        }
    }

    public static ServiceStateSnapshot snapshotState() {
        // Each counter is read by its own get() call in argument order, then combined with
        // serviceId and statusText.
        return new ServiceStateSnapshot(
                VpnRuntimeState.uploadBytes.get(),
                VpnRuntimeState.downloadBytes.get(),
                VpnRuntimeState.connectCount.get(),
                VpnRuntimeState.errorCount.get(),
                VpnRuntimeState.retryTotal.get(),
                VpnRuntimeState.serviceId,
                VpnRuntimeState.statusText);
    }

    public static void setStartingFlag(boolean isStarting) {
        // The field is written before statusFlow is notified; setRunningFlag follows the same
        // order with trafficFlow.
        VpnRuntimeState.startupInProgress = isStarting;
        VpnRuntimeState.statusFlow.k(null, Boolean.valueOf(isStarting));
    }

    public static void setRunningFlag(boolean isRunning) {
        VpnRuntimeState.vpnStarted = isRunning;
        VpnRuntimeState.trafficFlow.k(null, Boolean.valueOf(isRunning));
    }

    // Returns null when the service is simply running; otherwise a summary of the flags.
    public static String describeState(boolean running, boolean starting, boolean stopping, boolean manuallyStopped) {
        // Example: running true with the others false returns null, while running and stopping
        // both true returns running=true, starting=false, stopping=true, manuallyStopped=false.
        if (running && !starting && !stopping && !manuallyStopped) {
            return null;
        }
        return "running=" + running + ", starting=" + starting + ", stopping=" + stopping + ", manuallyStopped=" + manuallyStopped;
    }
}
