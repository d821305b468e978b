/*
 * Measures one outbound by calling the resolver's resolveOutbound while holding the resolver's
 * shared mutex. This keeps it from overlapping other work guarded by that lock, and it returns the
 * resulting Long.
 */
package app.dns2

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.Outbound
import kotlinx.coroutines.sync.withLock

class OutboundLatencyTest(
    private val resolver: DnsRuleResolver,
    private val outboundConfig: Outbound,
    private val outboundTag: String,
    private val domain: String,
    private val timeoutMs: Int,
    private val serverList: List<String>,
    private val appSettings: AppSettings,
    private val dnsSettings: DnsConfig,
) {
    suspend fun measure(): Long {
        // withLock releases the mutex even when resolveOutbound throws.
        resolver.mutex.withLock {
            return resolver.resolveOutbound(outboundConfig, outboundTag, timeoutMs, serverList, appSettings, dnsSettings)
        }
    }
}
