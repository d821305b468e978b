/*
 * Defers drawing a traffic progress card. The constructor stores the index, stats, byte counts and
 * title, and invoke passes them with merged changed flags to
 * TrafficComponents.trafficProgressCard.
 */
package app.ui.rules;

import com.brivetia.ralsavo.repository.NodeTrafficStats;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrafficStatsLambda implements Function2 {
    public final int index;
    public final long downloadBytes;
    public final long uploadBytes;
    public final NodeTrafficStats trafficStats;
    public final String title;

    /**
     * The first long is stored as uploadBytes and the second as downloadBytes; the trailing int is
     * discarded.
     */
    public TrafficStatsLambda(int index, NodeTrafficStats nodeTrafficStats, long j, long j2, String str, int ignored) {
        this.index = index;

        this.trafficStats = nodeTrafficStats;
        this.uploadBytes = j;
        this.downloadBytes = j2;
        this.title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        runtime.ComposeContext composer = (runtime.ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The incoming flags are only null-checked; the flags passed on are merged from 1.
        int flags = runtime.ComposeSupport.mergeChangedFlags(1);
        TrafficComponents.trafficProgressCard(this.index, this.trafficStats, this.uploadBytes, this.downloadBytes,
                this.title, composer, flags);
        return Unit.INSTANCE;
    }
}
