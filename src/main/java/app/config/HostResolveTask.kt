package app.config

import app.dns.DnsResolver
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * One server name of ProfileTask's parallel host resolving: under [semaphore], resolves the host [lookup] holds
 * for [tag], asking the DNS servers [targets] in turn (the resolver's own servers when there are none), and
 * records the address in [results] (host to address). The result is the address, or null.
 */
class HostResolveTask(
    private val semaphore: Semaphore,
    private val lookup: Map<*, *>,
    private val tag: String,
    private val resolver: DnsResolver,
    private val targets: List<*>,
    private val results: ConcurrentHashMap<*, *>,
) : suspend (CoroutineScope) -> String? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): String? = semaphore.withPermit {
        val host = lookup[tag] as? String ?: return@withPermit null
        val servers = targets.ifEmpty { listOf(null) }
        val ip = servers.firstNotNullOfOrNull { resolver.resolve(host, it as String?).ip } ?: return@withPermit null
        (results as ConcurrentHashMap<String, String>)[host] = ip
        ip
    }
}
