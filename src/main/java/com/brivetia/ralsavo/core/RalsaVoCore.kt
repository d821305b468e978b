package com.brivetia.ralsavo.core

import android.content.Context
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.DnsServer
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.isIpAddress
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import unnamed.BatchProgressListener
import unnamed.ConfigChunkProcessor
import unnamed.LatencyProbeParts

/**
 * The app's handle on the VPN core for work outside the VPN service: URL-test latency of outbounds, run on a
 * temporary core instance (see [LatencyBatchTester]). One per app ([getInstance]).
 */
class RalsaVoCore private constructor(val context: Context) {
    val gson = Gson()

    /** Held while a temporary core instance runs (one at a time). */
    val libboxMutex = Mutex()

    /** Where temporary core instances keep their files. */
    val tempDir: File
        get() = File(context.cacheDir, "core_tmp").apply { mkdirs() }

    /** What a probe through the core measures for [method]: the TCP tunnel to the target, or the HTTP response. */
    fun latencyStandardForMethod(method: LatencyTestMethod): LatencyStandard = when (method) {
        LatencyTestMethod.TCP -> LatencyStandard.TCP
        LatencyTestMethod.URL_TEST -> LatencyStandard.URL_TEST
    }

    /**
     * The latency of [outbound] (the others of [outbounds] serve as its detours) to the settings' test URL, in ms;
     * -1 when it fails. [timeoutMs] 0 takes the settings' timeout.
     */
    suspend fun testOutboundLatency(
        outbound: Outbound,
        outbounds: List<Outbound>,
        dns: DnsConfig?,
        timeoutMs: Int = 0,
        mode: BatchProgressListener = BatchProgressListener.BACKGROUND_PROBE,
    ): Long {
        var latency = -1L
        testOutboundsLatency(listOf(outbound), outbounds.filter { it.tag != outbound.tag }, dns, timeoutMs, mode) { _, ms -> latency = ms }
        return latency
    }

    /** Tests [outbounds] in batches of 50 (see ConfigChunkProcessor); [onResult] gets each tag's latency, -1 on failure. */
    suspend fun testOutboundsLatency(
        outbounds: List<Outbound>,
        extraOutbounds: List<Outbound>,
        dns: DnsConfig?,
        timeoutMs: Int = 0,
        mode: BatchProgressListener = BatchProgressListener.BACKGROUND_PROBE,
        onResult: (String, Long) -> Unit,
    ) {
        val settings = SettingsRepository.getInstance(context).settings.first()
        val timeout = if (timeoutMs > 0) timeoutMs.toLong() else settings.latencyTimeout.toLong()
        ConfigChunkProcessor(
            outbounds, this, AppSettings.resolveLatencyTestUrl(settings.latencyTestUrl), PROBE_ATTEMPTS, settings,
            dns ?: buildLatencyTestDnsConfig(settings, outbounds + extraOutbounds), extraOutbounds, timeout, mode, onResult,
        )()
    }

    companion object {
        /** Probes per outbound; the best one counts. */
        const val PROBE_ATTEMPTS = 2

        @Volatile
        private var instance: RalsaVoCore? = null

        @JvmStatic
        fun getInstance(context: Context): RalsaVoCore =
            instance ?: synchronized(this) { instance ?: RalsaVoCore(context.applicationContext).also { instance = it } }

        /** One DNS server for the log: tag, type and address. */
        @JvmStatic
        fun formatDnsServer(server: DnsServer): String =
            "${server.tag}(${server.type}${server.server?.let { " $it" } ?: ""}${server.serverPort?.let { ":$it" } ?: ""})"

        /** One outbound for the log: tag, type and address. */
        @JvmStatic
        fun formatOutbound(outbound: Outbound): String =
            "${outbound.tag}(${outbound.type}${outbound.server?.let { " $it" } ?: ""}${outbound.serverPort?.let { ":$it" } ?: ""})"

        /** Prepares the core's working directories before a temporary instance starts. */
        @JvmStatic
        fun ensureLibboxSetup(context: Context) {
            getInstance(context).tempDir
        }

        @JvmStatic
        fun isWireGuardOutbound(outbound: Outbound): Boolean = outbound.type == "wireguard"

        /** A WireGuard node runs as an endpoint; it resolves its peers through the default resolver. */
        @JvmStatic
        fun prepareWireGuardLatencyTarget(outbound: Outbound): Outbound =
            ConfigRepository.normalizeEndpointDomainResolverForRuntime(outbound)

        /** An outbound dialling a server name resolves it through the test config's local DNS server. */
        @JvmStatic
        fun applyLatencyBootstrapDomainResolver(outbound: Outbound): Outbound {
            val server = outbound.server ?: return outbound
            if (outbound.domainResolver != null || isIpAddress(server)) return outbound
            return outbound.copy(domainResolver = JsonPrimitive(ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG))
        }

        /**
         * The outbounds of a test config: the WireGuard ones become endpoints, the others outbounds; [complete] then
         * adds what the tested ones need (their detours, the direct outbound). Null when it has nothing to add to.
         */
        @JvmStatic
        fun buildLatencyProbeParts(outbounds: List<Outbound>, complete: (LatencyProbeParts) -> Any?): LatencyProbeParts? {
            val (endpoints, plain) = outbounds.partition { isWireGuardOutbound(it) }
            return complete(LatencyProbeParts(ArrayList(plain), ArrayList(endpoints))) as LatencyProbeParts?
        }

        /** The test config's DNS: the system resolver, tagged as the outbounds' resolver. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun buildLatencyTestDnsConfig(settings: AppSettings, outbounds: List<Outbound>): DnsConfig =
            DnsConfig(
                servers = listOf(DnsServer(type = "local", tag = ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG)),
                finalServer = ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG,
            )
    }
}

/** What one latency probe times. */
enum class LatencyStandard {
    /** Opening the tunnel to the target through the outbound. */
    TCP,

    /** A GET of the test URL through the outbound, until the response arrives. */
    URL_TEST,
}
