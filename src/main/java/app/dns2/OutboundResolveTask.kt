/*
 * Runs resolveOutbound for one outbound with its tag, timeout, server list and settings, and
 * returns the result as Any?. Unlike OutboundLatencyTest, it does not take the resolver's mutex.
 */
package app.dns2

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.Outbound

class OutboundResolveTask(
    private val resolver: DnsRuleResolver,
    val outbound: Outbound,
    private val tag: String,
    private val domain: String,
    private val timeoutMs: Int,
    private val servers: List<String>,
    private val settings: AppSettings,
    private val dnsConfig: DnsConfig,
) {
    suspend fun run(): Any? =
        resolver.resolveOutbound(outbound, tag, timeoutMs, servers, settings, dnsConfig)
}
