/*
 * Runs one of several suspend jobs, chosen when the object is built: each constructor fixes the
 * variant and packs its inputs into the same three fields, and invoke dispatches on the variant.
 * The traffic job reads byte counters, updates the speed and last-sample fields it keeps on the
 * shared TrafficMonitor, and then publishes the result to a stats flow. The latency job builds a
 * one-off OkHttp client that routes through a loopback HTTP proxy, times a single GET with a
 * TimingEventListener, and shuts the client down afterwards.
 */
package app.ralsavo.delay

import android.net.TrafficStats
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import com.brivetia.ralsavo.model.ConnectionStats
import com.brivetia.ralsavo.viewmodel.TrafficMonitor
import com.brivetia.ralsavo.viewmodel.TrafficSample
import app.dns2.IdleConnectionCloser
import kotlinx.coroutines.delay
import app.network2.LatencyResult
import app.network2.TimingEventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import scroll.ListScrollState
import app.proxyonly.ProxyOnlyServiceHost
import util.StringResources
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit

/**
 * Suspend body shared by several callers; [variant] selects which one runs:
 * 0 moves an indexed state, 1 polls traffic speed, 2 cancels a notification after a pause,
 * 3 reveals a state after a staggered delay, 4 measures proxy latency, 5 snaps a list to an item.
 */
class LatencyAndTrafficWorker : suspend (Any?) -> Any? {
    /**
     * Any value other than 0 to 4 falls into the last branch of invoke, which casts the target to
     * ListScrollState.
     */
    val variant: Int

    // Proxy port for variant 4, item index for variant 5.
    val leadingArg: Int

    // Index, uid, notification id, timeout or scroll offset, depending on the variant.
    val intArg: Int

    /**
     * Only variant 4 stores a URL string here; every other variant stores the object its branch
     * casts to.
     */
    val targetUrl: Any?

    constructor(port: Int, timeoutMs: Int, url: String) {
        variant = 4
        leadingArg = port
        intArg = timeoutMs
        targetUrl = url
    }

    constructor(index: Int, visible: MutableState<Boolean>) {
        variant = 3
        leadingArg = 0
        intArg = index
        targetUrl = visible
    }

    /**
     * Used for variants 0, 1 and 2, which need no leading argument, so it is left at 0.
     */
    constructor(target: Any?, intArg: Int, variant: Int) {
        this.variant = variant
        this.leadingArg = 0
        this.intArg = intArg
        this.targetUrl = target
    }

    constructor(listState: ListScrollState, index: Int, scrollOffset: Int) {
        variant = 5
        leadingArg = index
        intArg = scrollOffset
        targetUrl = listState
    }

    /**
     * Returns the LatencyResult for variant 4 and Unit otherwise; variant 1 loops forever and ends
     * only when its coroutine is cancelled at a delay.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (variant) {
            0 -> {
                (targetUrl as IndexedStateHolder).indexState.moveTo(intArg)
            }
            1 -> {
                // The first sample is taken one second after start, so the first period measured
                // is roughly one second.
                delay(1000L)
                while (true) {
                    coroutine()
                    delay(1000L)
                }
            }
            2 -> {
                delay(8000L)
                val service = targetUrl as ProxyOnlyServiceHost
                service.notificationManager.manager().cancel(intArg)
            }
            3 -> {
                // Staggers reveals by index: index 3 waits 90 ms and index 14 waits 420 ms, while
                // index 15 and above appear at once.
                if (intArg < 15) {
                    delay(intArg * 30L)
                }
                @Suppress("UNCHECKED_CAST")
                val state = targetUrl as MutableState<Boolean>
                state.value = true
            }
            4 -> {
                return measureLatency()
            }
            else -> {
                val listState = targetUrl as ListScrollState
                val index = leadingArg
                val position = listState.scrollPosition
                // The item animator is reset only when the requested index or offset differs from
                // the current one.
                if (position.index.intValue != index || position.scrollOffset.intValue != intArg) {
                    listState.itemAnimator.reset()
                }
                position.requestPosition(index, intArg)
                position.lastKnownFirstItemKey = null
                listState.remeasurement?.forceRemeasure()
            }
        }
        return Unit
    }

    /**
     * Each call measures against the byte counts and time that the previous call stored on the
     * monitor, so calls must run one after another.
     */
    private fun coroutine() {
        // 1. Calculate times
        val p = targetUrl as TrafficMonitor
        val now = SystemClock.elapsedRealtime()

        // Prefer the core's own counters, fall back to the per-uid counters
        val isSupported = IdleConnectionCloser.isAvailable()

        val sample = if (isSupported) {
            val tx = IdleConnectionCloser.txBytes()
            val rx = IdleConnectionCloser.rxBytes()
            // A negative counter from the core is treated as unavailable, and the per-uid counters
            // are used instead.
            if (tx >= 0 && rx >= 0) {
                val txDelta = tx - p.nativeTxBase
                // Totals are clamped at zero when a counter falls below its base, for example
                // after a counter reset.
                val totalTxDelta = if (txDelta < 0) 0L else txDelta
                val rxDelta = rx - p.nativeRxBase
                val totalRxDelta = if (rxDelta < 0) 0L else rxDelta
                TrafficSample(tx, rx, totalTxDelta, totalRxDelta)
            } else {
                fallbackSample(p)
            }
        } else {
            fallbackSample(p)
        }

        // 2. Speed Calculation
        val lastUpdate = now - p.lastSampleTime
        // Clamped to at least 1 ms so that the division below never divides by zero.
        val period = if (lastUpdate < 1) 1L else lastUpdate

        val txforDelta = sample.tx - p.lastTxBytes
        val delta_tx = if (txforDelta < 0) 0L else txforDelta

        val rxforDelta = sample.rx - p.lastRxBytes
        val delta_rx = if (rxforDelta < 0) 0L else rxforDelta

        // Converts to bytes per second: 50,000 bytes over 500 ms gives 100,000.
        val upSpeedRaw = (delta_tx * 1000L) / period
        val downSpeedRaw = (delta_rx * 1000L) / period

        val upFactor = StringResources.factor(upSpeedRaw, p.uploadSpeed)
        val downFactor = StringResources.factor(downSpeedRaw, p.downloadSpeed)

        // Blends the new reading with the previous speed using the weight from
        // StringResources.factor; a stored speed of 0 takes the raw value directly. With a weight
        // of 0.25, a raw 100,000 and a previous 60,000 give 25,000 + 45,000 = 70,000.
        val smoothedUp = if (p.uploadSpeed == 0L) upSpeedRaw else (upSpeedRaw * upFactor + (1 - upFactor) * p.uploadSpeed).toLong()
        val smoothedDown = if (p.downloadSpeed == 0L) downSpeedRaw else (downSpeedRaw * downFactor + (1 - downFactor) * p.downloadSpeed).toLong()

        p.uploadSpeed = smoothedUp
        p.downloadSpeed = smoothedDown
        p.lastTxBytes = sample.tx
        p.lastRxBytes = sample.rx
        p.lastSampleTime = now

        // 3. StateFlow update
        val flow = p.repository.connection.statsFlow
        // Compare-and-set retries if another writer changed the stats between the read and the
        // write, so that writer's other fields are kept.
        while (true) {
            val old: ConnectionStats = flow.value
            val updated = old.copy(
                smoothedUp,
                smoothedDown,
                sample.totalTx,
                sample.totalRx
            )
            if (flow.compareAndSet(old, updated)) break
        }
    }

    private fun fallbackSample(p: TrafficMonitor): TrafficSample {
        // intArg is used as the uid here; negative (unsupported) readings become 0.
        var txBytes = TrafficStats.getUidTxBytes(intArg)
        if (txBytes < 0) txBytes = 0L
        var rxBytes = TrafficStats.getUidRxBytes(intArg)
        if (rxBytes < 0) rxBytes = 0L

        var txDelta = txBytes - p.uidTxBase
        if (txDelta < 0) txDelta = 0

        var rxDelta = rxBytes - p.uidRxBase
        if (rxDelta < 0) rxDelta = 0

        return TrafficSample(txBytes, rxBytes, txDelta, rxDelta)
    }

    private fun measureLatency(): LatencyResult {
        val timing = TimingEventListener()
        val unit = TimeUnit.MILLISECONDS
        val timeout = intArg.toLong()
        // The connect timeout is fixed at 1 s, while read, write and whole-call timeouts use
        // intArg; redirects are off, so a 3xx response is timed as it is.
        val client = OkHttpClient.Builder()
            .proxy(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", leadingArg)))
            .connectTimeout(1000L, unit)
            .readTimeout(timeout, unit)
            .writeTimeout(timeout, unit)
            .callTimeout(timeout, unit)
            .eventListener(timing)
            .followRedirects(false)
            .build()
        return try {
            val request = Request.Builder()
                .url(targetUrl as String)
                .method("GET", null)
                .build()
            // Marks the start before execute so the listener's timestamps share a baseline.
            timing.markStart()
            client.newCall(request).execute().use { response ->
                if (response.code >= 400) {
                    return LatencyResult()
                }
                response.body?.close()
            }

            // Measure from the end of the handshake (TLS if any, else TCP) to the first response byte
            val secureEnd = timing.secureConnectEnd.get()
            val handshakeEnd = if (secureEnd > 0L) secureEnd else timing.connectEnd.get()
            val responseStart = timing.responseStart.get()
            // For example, a handshake ending at 40 and a first byte at 120 give 80; if no
            // handshake time was recorded, as on a reused connection, the whole call time is used.
            val latency = if (handshakeEnd > 0L && responseStart > handshakeEnd) {
                responseStart - handshakeEnd
            } else {
                timing.callEnd.get() - timing.callStart.get()
            }
            // Each phase is clamped at zero, so a phase that never happened reports 0.
            val latencyMs = if (latency < 0L) 0L else latency
            val dns = timing.dnsEnd.get() - timing.dnsStart.get()
            val dnsMs = if (dns < 0L) 0L else dns
            val connect = timing.connectEnd.get() - timing.connectStart.get()
            val connectMs = if (connect < 0L) 0L else connect
            val tls = timing.secureConnectEnd.get() - timing.secureConnectStart.get()
            val tlsMs = if (tls < 0L) 0L else tls
            val firstByte = timing.responseStart.get() - timing.callStart.get()
            val firstByteMs = if (firstByte < 0L) 0L else firstByte
            val total = timing.callEnd.get() - timing.callStart.get()
            val totalMs = if (total < 0L) 0L else total

            LatencyResult(latencyMs, dnsMs, connectMs, tlsMs, firstByteMs, totalMs)
        } catch (e: Exception) {
            Log.w("PreciseLatencyTester", "Latency test failed: " + e.message)
            LatencyResult()
        } finally {
            // The client is built for a single call, so its pooled connections and dispatcher
            // threads are released here.
            client.connectionPool.evictAll()
            client.dispatcher.executorService.shutdown()
        }
    }
}
