/*
 * Measures one outbound's latency under a shared mutex and records only successful results in a
 * cache keyed by outbound tag.
 */
package app.proxyonly

import app.dns2.DnsRuleResolver
import com.brivetia.ralsavo.model.Outbound
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

suspend fun measureOutboundLatency(
    sem: Mutex,
    cache: ConcurrentHashMap<String, Int>,
    outbound: Outbound,
    url: DnsRuleResolver,
    timeoutMs: List<*>
) {
    // The lock is held for the whole measurement, so callers sharing this mutex run one at a time,
    // and finally releases it on any exit.
    sem.lock()
    try {
        val ms = try {
            withContext(Dispatchers.IO) { measureLatency(url, timeoutMs, outbound) }
        } catch (_: Throwable) {
            -1L
        }
        // A failure becomes -1, and zero or anything above Int.MAX_VALUE is skipped, so the old
        // cache entry stays; e.g. 120 is stored as 120.
        if (ms in 1L..Int.MAX_VALUE.toLong()) {
            cache[outbound.tag] = ms.toInt()
        }
    } finally {
        sem.unlock()
    }
}
