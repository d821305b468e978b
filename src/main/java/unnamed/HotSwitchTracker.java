package unnamed;

import app.config.AppLogger;
import android.content.Context;
import android.os.SystemClock;

import com.brivetia.ralsavo.service.RalsaVoService;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

/**
 * Reports timing for VPN hot switches of the active node. Both static helpers measure elapsed time
 * against SystemClock.elapsedRealtime, so t0 must come from that same clock, or the durations mean
 * nothing.
 */
public final class HotSwitchTracker {
    public volatile boolean running;
    public volatile long lastTimestamp;
    public final Context context;
    public final CoroutineScope scope;
    public RalsaVoServiceHost job;

    public HotSwitchTracker(RalsaVoService context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /**
     * Builds one INFO log line from the elapsed time and the node details. A null outbound, or a
     * null actual outbound read from CoreResetter, is written as an empty string. Example: t0 1000
     * and now 1250 give duration_ms=250.
     */
    public static final void logHotSwitchComplete(HotSwitchTracker tracker, long t0, String nodeId, String outbound, String outcome) {
        AppLogger logger = AppLogger.provider.get();
        long now = SystemClock.elapsedRealtime();
        long duration = now - t0;
        String outboundTag = outbound == null ? "" : outbound;
        CoreResetter shared = CoreResetter.shared;
        String actual = (String) CoreResetter.actualOutbound.getValue();
        if (actual == null) {
            actual = "";
        }
        String result = "INFO [HOT_SWITCH] mode=vpn phase=complete outcome=" + outcome + " duration_ms=" + duration
                + " node_id=" + nodeId + " outbound=" + outboundTag + " actual=" + actual;
        logger.log(result, false);
    }

    /**
     * Records the elapsed milliseconds under the "node_switch" metric, keyed by nodeId.
     */
    public static final void recordNodeSwitch(HotSwitchTracker tracker, long t0, String nodeId) {
        ConcurrentHashMap timings = IpcMetrics.timings;
        long now = SystemClock.elapsedRealtime();
        IpcMetrics.record(now - t0, "node_switch", nodeId);
    }
}
