package app.dns

import android.content.Context
import com.brivetia.ralsavo.repository.SettingsRepository
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves server names over DoH ahead of use and keeps the addresses in the dns_resolve_cache
 * store for four hours. The servers asked, in order: the profile's DNS server, then the remote and
 * local DNS of the settings.
 */
class DnsResolver private constructor(private val context: Context) {
    private val store: MMKV get() = MMKV.k(MMKV.SINGLE_PROCESS_MODE, "dns_resolve_cache")
    private val gson = Gson()
    private val doh = DnsResolver3()

    /** The cached address of [host] while it is fresh. */
    fun cached(host: String): ResolvedEntry? {
        val json = store.decodeString(host, null) ?: return null
        val entry = runCatching { gson.fromJson(json, ResolvedEntry::class.java) }.getOrNull() ?: return null
        return entry.takeIf { System.currentTimeMillis() - it.resolvedAt < TTL_MS }
    }

    suspend fun resolve(host: String, dnsServer: String?): DnsResolveResult = withContext(Dispatchers.IO) {
        if (DnsResolver3.isIpLiteral(host)) return@withContext DnsResolveResult(host, "direct", null)
        cached(host)?.let { return@withContext DnsResolveResult(it.ip, "cache", null) }
        var last = DnsResolveResult(null, "doh", "No DNS server")
        for (server in servers(dnsServer)) {
            val result = doh.query(host, server)
            if (result.isSuccess) {
                store.encode(host, gson.toJson(ResolvedEntry(System.currentTimeMillis(), result.ip, result.source)))
                return@withContext result
            }
            last = result
        }
        last
    }

    /** Drops the cached addresses of [hosts]. */
    fun forget(hosts: Collection<String>) {
        hosts.forEach { store.removeValueForKey(it) }
    }

    private fun servers(dnsServer: String?): List<String> {
        val settings = SettingsRepository.getInstance(context).settings.value
        return listOfNotNull(dnsServer?.trim()?.takeIf { it.isNotEmpty() }?.let(::dohUrl), settings.remoteDns, settings.localDns)
            .filter { it.startsWith("https://") || it.startsWith("http://") }
            .distinct()
    }

    /** A bare server address stands for its standard DoH endpoint. */
    private fun dohUrl(server: String): String = if ("://" in server) server else "https://$server/dns-query"

    companion object {
        private const val TTL_MS = 14400_000L

        @Volatile
        private var instance: DnsResolver? = null

        @JvmStatic
        fun getInstance(context: Context): DnsResolver =
            instance ?: synchronized(this) {
                instance ?: DnsResolver(context.applicationContext).also { instance = it }
            }
    }
}
