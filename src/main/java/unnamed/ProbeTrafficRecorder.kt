/*
 * Collects traffic totals from the status messages the command client pushes to it, then writes
 * them to traffic statistics once when stopped. writeStatus keeps the largest uplink and downlink
 * seen and marks the first status as received. stopAndReport waits briefly for that first status,
 * disconnects, and records the totals under a fixed node id and label chosen by mode. Every other
 * handler callback is ignored.
 */
package unnamed

import android.content.Context
import android.util.Log

import com.brivetia.ralsavo.R

import io.raybox.raybox.CommandClient
import io.raybox.raybox.CommandClientHandler
import io.raybox.raybox.ConnectionEvents
import io.raybox.raybox.LogIterator
import io.raybox.raybox.OutboundGroupItemIterator
import io.raybox.raybox.OutboundGroupIterator
import io.raybox.raybox.StatusMessage
import io.raybox.raybox.StringIterator

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import repository.TrafficRepository as TrafficStatsRepository

/**
 * 探测用进程内 [CommandClient]：从 status 流取 uplink/downlink，并在 stop 时写入流量统计。
 */
class ProbeTrafficRecorder(
    private val context: Context,
    private val mode: BatchProgressListener,
) : CommandClientHandler {
    /**
     * Set from outside; stopAndReport disconnects it and clears it.
     */
    var client: CommandClient? = null
    private val uplinkTotal = AtomicLong(0L)
    private val downlinkTotal = AtomicLong(0L)
    /** 首包 status 到达即完成 */
    private val statusReceived = CompletableDeferred<Unit>()
    /**
     * Flips to true on the first stopAndReport call, so later calls return at once.
     */
    private val disconnectStarted = AtomicBoolean(false)

    suspend fun stopAndReport() {
        // 可能被重复触发，只写一次统计。
        if (!disconnectStarted.compareAndSet(false, true)) return
        // Waits at most 250 ms for a first status. On timeout it goes on with what has been
        // gathered so far, which may be zero.
        withTimeoutOrNull(250L) { statusReceived.await() }
        runCatching { client?.disconnect() }.onFailure { Log.w("ProbeTrafficRecorder", "Failed to disconnect probe traffic client", it) }
        // A failed disconnect is only logged; the client is still cleared and the totals are still
        // recorded.
        client = null
        val up = uplinkTotal.get().coerceAtLeast(0L)
        val down = downlinkTotal.get().coerceAtLeast(0L)
        // Exhaustive over both modes; each maps to its own node id and a localized label from
        // string resources.
        val (nodeId, nodeName) =
            when (mode) {
                BatchProgressListener.BACKGROUND_PROBE ->
                    "__background_probe__" to context.getString(R.string.traffic_background_probe)
                BatchProgressListener.HEALTH_CHECK ->
                    "__health_check__" to context.getString(R.string.traffic_health_check)
            }
        TrafficStatsRepository.getInstance(context).recordTraffic(nodeId, up, down, nodeName)
    }

    override fun clearLogs() = Unit

    override fun connected() = Unit

    override fun disconnected(message: String?) = Unit

    override fun initializeClashMode(iter: StringIterator?, currentMode: String?) = Unit

    override fun setDefaultLogLevel(level: Int) = Unit

    override fun updateClashMode(newMode: String?) = Unit

    override fun writeConnectionEvents(payload: ConnectionEvents?) = Unit

    override fun writeGroups(iter: OutboundGroupIterator?) = Unit

    override fun writeLogs(iter: LogIterator?) = Unit

    override fun writeOutbounds(output: OutboundGroupItemIterator?) = Unit

    override fun writeStatus(message: StatusMessage?) {
        message ?: return
        // Totals are cumulative, so only a larger value is kept; for example, 500 followed by 300
        // leaves 500. Negative values count as 0.
        uplinkTotal.accumulateAndGet(message.uplinkTotal.coerceAtLeast(0L)) { current, update -> maxOf(current, update) }
        downlinkTotal.accumulateAndGet(message.downlinkTotal.coerceAtLeast(0L)) { current, update -> maxOf(current, update) }
        // Only the first completion has effect; later calls do nothing.
        statusReceived.complete(Unit)
    }
}
