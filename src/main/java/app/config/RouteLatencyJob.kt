/*
 * Finds a holder's latency: resolves its outbound, reuses a positive cached value by tag or else
 * measures, falls back when the measurement is non-positive, then records the result.
 */
package app.config

import com.brivetia.ralsavo.model.Outbound
import java.util.concurrent.ConcurrentHashMap

suspend fun routeLatency(cursor: e9.h_2, state: BaseViewModel, holder: ConnectionViewModel, outboundCache:
ConcurrentHashMap<String, Long>, latencyCallback: (ConnectionViewModel, Long) -> Unit) {

    cursor.a()
    try {
        val outbound: Outbound = state.resolveOutbound(holder.curtainkey)
        val cached = outboundCache[outbound.tag] ?: -1L
        val latency = if (cached > 0) cached else {
            val measured = state.measureLatency(outbound)
            if (measured <= 0) state.fallbackLatency(outbound, cached) else measured
        }
        state.record(holder, latency, latencyCallback)
    } finally {
        // Runs in finally, so d() always follows a() even when resolving, measuring or recording
        // throws.
        cursor.d()
    }
}
