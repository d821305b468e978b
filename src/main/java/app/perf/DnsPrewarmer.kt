package app.perf

import app.background2.TaskContinuation
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.isIpAddress
import com.google.gson.Gson
import java.io.File
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the server names of a generated config before the core starts, so its first connections find the
 * addresses in the system's cache. An address stays fresh for [TTL_MS].
 */
object DnsPrewarmer {
    const val TTL_MS = 10 * 60_000L

    /** The addresses found per host. */
    @JvmField
    val cache = ConcurrentHashMap<String, List<String>>()

    /** When each host of [cache] was resolved. */
    @JvmField
    val timestamps = ConcurrentHashMap<String, Long>()

    /** The server names (not addresses) of the outbounds and endpoints of the config file at [configPath], in order. */
    @JvmStatic
    fun collectDomains(configPath: String): LinkedHashSet<String> {
        val domains = LinkedHashSet<String>()
        val file = File(configPath)
        if (!file.isFile) return domains
        val config = Gson().fromJson(file.readText(), RalsaVoConfig::class.java) ?: return domains
        for (outbound in config.outbounds.orEmpty() + config.endpoints.orEmpty()) {
            val server = outbound.server?.trim()
            if (!server.isNullOrEmpty() && !isIpAddress(server)) domains.add(server)
        }
        return domains
    }

    /** One host: CACHED while its address is fresh, else RESOLVED or FAILED by the system resolver. */
    @JvmStatic
    fun resolve(host: String): DomainStatus {
        val resolvedAt = timestamps[host]
        if (resolvedAt != null && System.currentTimeMillis() - resolvedAt < TTL_MS && cache.containsKey(host)) return DomainStatus.CACHED
        return try {
            cache[host] = InetAddress.getAllByName(host).mapNotNull { it.hostAddress }
            timestamps[host] = System.currentTimeMillis()
            DomainStatus.RESOLVED
        } catch (e: Exception) {
            DomainStatus.FAILED
        }
    }

    /** Prewarms the server names of the config at [configPath] (at most 2 s of lookups); the counts and the time taken. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun prewarm(configPath: String): PrewarmResult =
        withContext(Dispatchers.IO, TaskContinuation(configPath, null) as suspend CoroutineScope.() -> PrewarmResult)
}
