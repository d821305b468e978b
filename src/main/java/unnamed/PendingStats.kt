/*
 * Derives connection latency figures from timestamps recorded by a ConnectionTimingListener and
 * runs a probe task on the IO dispatcher. snapshot turns paired start and end marks into clamped
 * durations, while pendingCount picks one measurement by the test method's ordinal.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PendingStats {
    @JvmField
    val connectionPool: SocketPool = SocketPool(0, 1L, TimeUnit.MILLISECONDS)

    fun snapshot(timeout: Long, gk: ConnectionTimingListener): LatencyResult {
        val connectionAttemptStartNs = gk.callStart
        // Each difference is clamped to zero, so an unset or reversed pair gives 0, and first byte
        // and call end are measured from callStart. Example: a dns start of 120 and end of 100
        // gives 0.
        return LatencyResult(
            timeout.coerceAtLeast(0L),
            (gk.dnsEnd.get() - gk.dnsStart.get()).coerceAtLeast(0L),
            (gk.connectEnd.get() - gk.connectStart.get()).coerceAtLeast(0L),
            (gk.secureEnd.get() - gk.secureStart.get()).coerceAtLeast(0L),
            (gk.firstByte.get() - connectionAttemptStartNs.get()).coerceAtLeast(0L),
            (gk.callEnd.get() - connectionAttemptStartNs.get()).coerceAtLeast(0L)
        )
    }

    fun pendingCount(gk: ConnectionTimingListener, fk: LatencyTestMethod2): Long {
        // Branches follow enum order, so reordering LatencyTestMethod2 changes which value comes
        // back; results here are not clamped.
        return when (fk.ordinal) {
            0 -> {
                val v6Start = gk.secureEnd.get()
                // Without a secure end, timing starts at connect end; if neither exists or first
                // byte is not later, the whole call is measured.
                val start = if (v6Start > 0) v6Start else gk.connectEnd.get()
                val active = gk.firstByte.get()
                if (start > 0 && active > start) {
                    active - start
                } else {
                    gk.callEnd.get() - gk.callStart.get()
                }
            }
            1 -> {
                val dnsStart = gk.secureStart.get()
                val dnsEnd = gk.secureEnd.get()
                if (dnsStart > 0 && dnsEnd > dnsStart) {
                    dnsEnd - dnsStart
                } else {
                    gk.connectEnd.get() - gk.connectStart.get()
                }
            }
            2 -> {
                gk.firstByte.get() - gk.callStart.get()
            }
            3 -> {
                gk.callEnd.get() - gk.callStart.get()
            }
            else -> {
                ProbeTask.failNoBranch()
                0L
            }
        }
    }

    suspend fun fetchInBackground(i: Int, s: String, i2: Int, fk: LatencyTestMethod2): Any? {
        return withContext(Dispatchers.IO, TaskSuspendLambda(i, i2, fk, s, null))
    }
}
