/*
 * Runs one latency test for many outbounds at once by building a single temporary Raybox
 * configuration in which each testable outbound gets its own local mixed inbound on a free
 * loopback port, plus a route rule that sends that inbound's traffic to it. runBatchLatencyTest
 * prepares the outbounds, allocates ports and builds the config, then, while holding
 * core.libboxMutex, hands off to runBatchTestProcess. That method starts a command server with the
 * sanitized config, attaches a ProbeTrafficRecorder client, waits until every port accepts
 * connections and then runs the probes. Failures are reported as -1 through onResult rather than
 * thrown, and teardown always deletes the temporary cache files.
 */
package com.brivetia.ralsavo.core

import android.util.Log

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.CacheFileConfig
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.DomainResolveConfig
import com.brivetia.ralsavo.model.ExperimentalConfig
import com.brivetia.ralsavo.model.Inbound
import com.brivetia.ralsavo.model.LogConfig
import com.brivetia.ralsavo.model.Outbound
import com.brivetia.ralsavo.model.RouteConfig
import com.brivetia.ralsavo.model.RouteRule
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG
import com.brivetia.ralsavo.repository.applyDefaultOutboundDomainResolver
import com.brivetia.ralsavo.repository.normalizeEndpointDomainResolverForRuntime
import com.brivetia.ralsavo.repository.normalizeInjectedDnsServer
import com.brivetia.ralsavo.repository.sanitizeDnsRulesForRuntime
import com.brivetia.ralsavo.repository.config.OutboundFixer

import io.raybox.raybox.CommandClientOptions
import io.raybox.raybox.CommandServer
import io.raybox.raybox.OverrideOptions
import io.raybox.raybox.Raybox

import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock

import unnamed.OutboundBatch
import unnamed.ProbeRequestBuilder
import unnamed.BatchProgressListener
import unnamed.ProbeTrafficRecorder

/**
 * Manages batch latency testing of outbounds through the RalsaVoCore.
 *
 * Starts a temporary in-process Raybox instance to test multiple outbounds
 * in parallel by binding temporary inbounds to random ports.
 */
internal object LatencyBatchTester {

    suspend fun runBatchLatencyTest(
        core: RalsaVoCore,
        outbounds: List<Outbound>,
        url: String,
        attempts: Int,
        settings: AppSettings,
        dnsConfig: DnsConfig?,
        extraOutbounds: List<Outbound>,
        timeoutMs: Long,
        progress: BatchProgressListener,
        onResult: (tag: String, latency: Long) -> Unit
    ) {
        // An empty list returns without calling onResult at all.
        if (outbounds.isEmpty()) return

        // Outbounds that cannot be prepared are reported as -1 at once and dropped. runnable keeps
        // input order, which matters because runnable[i] is later paired with ports[i] and inbound
        // "test-in-i".
        val runnable = outbounds.mapNotNull { outbound ->
            val prepared = prepareLatencyOutbound(core, outbound)
            if (prepared == null) {
                onResult(outbound.tag, -1)
            }
            prepared
        }
        if (runnable.isEmpty()) {
            return
        }

        // Extra outbounds get no inbound and no result of their own. They only reach
        // ProbeRequestBuilder through batch.extra, and any that fail preparation are dropped
        // silently.
        val preparedExtraOutbounds = extraOutbounds.mapNotNull { prepareLatencyOutbound(core, it) }
        val batch = OutboundBatch(runnable, preparedExtraOutbounds)

        // If allocation fails, -1 is reported for every entry of outbounds, not only for those in
        // runnable.
        val ports = try {
            allocatePorts(runnable.size)
        } catch (e: Exception) {
            Log.e("RalsaVoCore", "Failed to allocate ports for batch test", e)
            for (outbound in outbounds) {
                onResult(outbound.tag, -1)
            }
            return
        }

        // Ports and tags are paired by position, so ports [41000, 41001] with tags [a, b] give
        // {41000→a, 41001→b}. allocatePorts returns distinct ports, so no entry is overwritten.
        val tagsByPort = ports.zip(runnable.map { it.tag }).toMap()
        val probePayload = RalsaVoCore.buildLatencyProbeParts(
            runnable,
            ProbeRequestBuilder(7, core, batch.extra)
        )
        // A null probe payload yields no config, and every outbound is then reported as -1 below.
        val batchConfig = if (probePayload == null) {
            null
        } else {
            val inbounds = mutableListOf<Inbound>()
            val routeRules = mutableListOf<RouteRule>()
            runnable.forEachIndexed { index, outbound ->
                val port = ports[index]
                // The inbound tag is built from the index, and the route rule added below ties
                // that inbound to exactly one outbound tag.
                val inboundTag = "test-in-$index"
                inbounds.add(
                    Inbound(
                        type = "mixed",
                        tag = inboundTag,
                        listen = "127.0.0.1",
                        listenPort = port
                    )
                )
                routeRules.add(
                    RouteRule(
                        inboundTag = listOf(inboundTag),
                        outbound = outbound.tag
                    )
                )
            }
            // finalOutbounds is used only to derive DNS; the config itself lists
            // probePayload.outbounds.
            val finalOutbounds = probePayload.outbounds + runnable
            // DNS supplied by the caller takes precedence; otherwise it is built from settings and
            // the outbounds under test.
            val finalDnsConfig = dnsConfig ?: RalsaVoCore.buildLatencyTestDnsConfig(settings, finalOutbounds)
            // A random name per batch keeps runs from colliding on one file; runBatchTestProcess
            // deletes it and its side files afterwards.
            val tempRuntimeCachePath = File(core.tempDir, "batch_test_${UUID.randomUUID()}.db").absolutePath

            // DNS protocol traffic is matched first and sent direct, then each per-inbound rule
            // applies, and anything unmatched falls to "direct". The cache file is disabled, but
            // its path is kept so cleanup knows which files to remove.
            RalsaVoConfig(
                log = LogConfig(level = "debug", timestamp = true),
                dns = finalDnsConfig,
                inbounds = inbounds,
                outbounds = probePayload.outbounds,
                endpoints = probePayload.endpoints.takeIf { it.isNotEmpty() },
                route = RouteConfig(
                    rules = listOf(
                        RouteRule(
                            outbound = "direct",
                            protocol = listOf("dns")
                        )
                    ) + routeRules,
                    final = "direct",
                    autoDetectInterface = true,
                    defaultDomainResolver = DomainResolveConfig("local", strategy = "prefer_ipv4")
                ),
                experimental = ExperimentalConfig(
                    cacheFile = CacheFileConfig(
                        enabled = false,
                        path = tempRuntimeCachePath,
                        storeFakeIp = false
                    )
                )
            )
        }

        if (batchConfig == null) {
            for (outbound in outbounds) {
                onResult(outbound.tag, -1)
            }
            return
        }

        // Serialize with other users of the libbox mutex
        core.libboxMutex.withLock {
            // The whole server lifetime, including probes and teardown, runs inside the lock, so
            // other holders wait until cleanup finishes.
            runBatchTestProcess(core, batchConfig, ports, tagsByPort, url, attempts, settings, timeoutMs, outbounds, progress, onResult)
        }
    }

    /**
     * Each ServerSocket(0) gets a free port from the OS. All sockets stay open until the loop
     * ends, so the ports in one call are distinct. They are closed afterwards so Raybox can bind
     * them. A partial failure closes what was opened and throws with both counts, e.g. "Failed to
     * allocate 5 ports (allocated 3)". A count of 0 returns an empty list.
     */
    private fun allocatePorts(count: Int): List<Int> {
        val ports = mutableListOf<Int>()
        val serverSockets = mutableListOf<ServerSocket>()
        try {
            repeat(count) {
                val socket = ServerSocket(0)
                // Let the port be reused once this socket is closed
                socket.reuseAddress = true
                ports.add(socket.localPort)
                serverSockets.add(socket)
            }
        } catch (e: Exception) {
            for (socket in serverSockets) {
                runCatching { socket.close() }
            }
            throw RuntimeException("Failed to allocate $count ports (allocated ${ports.size})", e)
        }
        for (socket in serverSockets) {
            runCatching { socket.close() }
        }
        return ports
    }

    /**
     * WireGuard outbounds take their own preparation path and skip OutboundFixer. Other outbounds
     * yield null when the runtime build does, and otherwise get the latency bootstrap domain
     * resolver.
     */
    private fun prepareLatencyOutbound(core: RalsaVoCore, outbound: Outbound): Outbound? {
        if (RalsaVoCore.isWireGuardOutbound(outbound)) {
            return RalsaVoCore.prepareWireGuardLatencyTarget(outbound)
        }
        val runtimeOutbound = OutboundFixer.buildForRuntime(core.context, outbound) ?: return null
        return RalsaVoCore.applyLatencyBootstrapDomainResolver(runtimeOutbound)
    }

    /**
     * Reports -1 for all outbounds when ports never open or any step throws. Probe results
     * otherwise arrive through runLatencyProbes.
     */
    private suspend fun runBatchTestProcess(
        core: RalsaVoCore,
        config: RalsaVoConfig,
        ports: List<Int>,
        tagsByPort: Map<Int, String>,
        url: String,
        attempts: Int,
        settings: AppSettings,
        timeoutMs: Long,
        outbounds: List<Outbound>,
        progress: BatchProgressListener,
        onResult: (String, Long) -> Unit
    ) {
        // The service starts from this sanitized JSON, not from the config object as built.
        val diagnosticsHubJson = core.gson.toJson(prepareConfigForRuntime(core, config))
        // The path is read from the unsanitized config; prepareConfigForRuntime copies the config
        // without changing experimental, so it matches the service's path.
        val runtimeCachePath = config.experimental?.cacheFile?.path
        var commandServer: CommandServer? = null
        var recorder: ProbeTrafficRecorder? = null
        try {
            // Setup must run before the command server is created.
            RalsaVoCore.ensureLibboxSetup(core.context)
            val platformInterface = TestPlatformInterface(core.context)
            val serverHandler = TestCommandServerHandler()
            val server = Raybox.newCommandServer(serverHandler, platformInterface)
            commandServer = server
            server.start()
            server.startOrReloadService(diagnosticsHubJson, OverrideOptions().apply { setAutoRedirect(false) })

            // Open a command client that reports status to the recorder
            val statsHandler = ProbeTrafficRecorder(core.context, progress)
            val cmdClient = Raybox.newCommandClient(
                statsHandler,
                CommandClientOptions().apply {
                    addCommand(1)
                    setStatusInterval(50L * 1000 * 1000) // 50ms
                }
            )
            // The client is handed to its handler before connect, so the handler already holds it
            // when callbacks begin.
            statsHandler.client = cmdClient
            cmdClient.connect()
            // recorder is set only after connect returns, so the finally block calls stopAndReport
            // only for a client that connected.
            recorder = statsHandler

            if (waitForPortsReady(core, ports, timeoutMs)) {
                runLatencyProbes(core, tagsByPort, url, attempts, settings, timeoutMs, onResult)
            } else {
                Log.e("RalsaVoCore", "Batch test: ports not ready")
                outbounds.forEach { outbound ->
                    onResult(outbound.tag, -1L)
                }
            }
        } catch (e: Exception) {
            // Any exception, including one from server start or connect, ends up here and reports
            // -1 for every outbound.
            Log.e("RalsaVoCore", "Batch test failed", e)
            outbounds.forEach { outbound ->
                onResult(outbound.tag, -1L)
            }
        } finally {
            // Teardown stops the recorder, then the service, then the server. Each close is
            // wrapped so a failure in one does not skip the rest.
            recorder?.stopAndReport()
            runCatching { commandServer?.closeService() }
            runCatching { commandServer?.close() }
            // Remove the temporary cache file and its -shm/-wal side files
            if (runtimeCachePath != null) {
                // Deletion failures are ignored; a missing file simply returns false.
                runCatching { File(runtimeCachePath).delete() }
                runCatching { File("$runtimeCachePath-shm").delete() }
                runCatching { File("$runtimeCachePath-wal").delete() }
            }
        }
    }

    /**
     * The semaphore caps concurrent probes at settings.latencyTestConcurrency, and kotlinx
     * Semaphore rejects a value below 1 with an exception that runBatchTestProcess catches.
     * coroutineScope does not return until every coroutine started inside it finishes, so teardown
     * waits for all probes.
     */
    private suspend fun runLatencyProbes(
        core: RalsaVoCore,
        tagsByPort: Map<Int, String>,
        url: String,
        attempts: Int,
        settings: AppSettings,
        timeoutMs: Long,
        onResult: (String, Long) -> Unit
    ) {
        val semaphore = Semaphore(settings.latencyTestConcurrency)
        val standard = core.latencyStandardForMethod(settings.latencyTestMethod)

        coroutineScope {
            latencyProbeWorker(tagsByPort, semaphore, url, attempts, standard, timeoutMs, onResult)
        }
    }

    /**
     * Only ech.dnsServer is cleared. An outbound with no TLS, no ECH, or a null dnsServer is
     * returned as the same instance.
     */
    private fun sanitizeEchOutbound(core: RalsaVoCore, outbound: Outbound): Outbound {
        val outTls = outbound.tls ?: return outbound
        val outEch = outTls.ech ?: return outbound
        if (outEch.dnsServer != null) {
            return outbound.copy(
                tls = outTls.copy(
                    ech = outEch.copy(dnsServer = null)
                )
            )
        }
        return outbound
    }

    /**
     * Outbounds and proxies get the same ECH and default-resolver treatment, DNS servers are
     * normalized, DNS rules are filtered against what survives, and endpoint resolvers are
     * normalized.
     */
    private fun prepareConfigForRuntime(core: RalsaVoCore, config: RalsaVoConfig): RalsaVoConfig {
        val sanitizedOutbounds = ConfigRepository.applyDefaultOutboundDomainResolver(
            config.outbounds.orEmpty().map { outbound -> sanitizeEchOutbound(core, outbound) },
            ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG
        )
        // A server whose normalization throws is dropped rather than failing the whole batch.
        val normalizedDnsServers = config.dns?.servers.orEmpty().mapNotNull { server ->
            runCatching { ConfigRepository.normalizeInjectedDnsServer(server) }.getOrNull()
        }
        // Rules are checked against the tags of the surviving servers and rule sets. If config.dns
        // is null, dns stays null.
        val sanitizedDns = config.dns?.copy(
            servers = normalizedDnsServers,
            rules = ConfigRepository.sanitizeDnsRulesForRuntime(
                rules = config.dns?.rules.orEmpty(),
                dnsServerTags = normalizedDnsServers.mapNotNull { it.tag }.toSet(),
                ruleSetTags = config.route?.ruleSet.orEmpty().mapNotNull { it.tag }.toSet()
            )
        )
        return config.copy(
            dns = sanitizedDns,
            endpoints = config.endpoints?.map {
                ConfigRepository.normalizeEndpointDomainResolverForRuntime(it)
            },
            outbounds = sanitizedOutbounds,
            proxies = config.proxies?.map { outbound -> sanitizeEchOutbound(core, outbound) }?.let {
                ConfigRepository.applyDefaultOutboundDomainResolver(it, ConfigRepository.DEFAULT_ROUTE_DOMAIN_RESOLVER_TAG)
            }
        )
    }

    /**
     * Polls every 50 ms until all ports accept in the same pass or the deadline passes. The
     * timeout is raised to at least 50 ms, so a timeoutMs of 0 still allows about one check.
     */
    private suspend fun waitForPortsReady(
        core: RalsaVoCore,
        ports: List<Int>,
        timeoutMs: Long
    ): Boolean {
        val timeout = timeoutMs.coerceAtLeast(50L)
        val deadline = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < deadline) {
            if (ports.all { isPortOpen(it) }) return true
            delay(50L)
        }
        Log.e("RalsaVoCore", "Batch test: ports not ready after ${timeout}ms")
        return false
    }

    /**
     * Connects with a 50 ms timeout; use closes the socket, and any failure, such as a refused
     * connection or a timeout, counts as not open.
     */
    private fun isPortOpen(port: Int): Boolean {
        return try {
            Socket().use { socket ->
                socket.soTimeout = 50
                socket.connect(
                    InetSocketAddress("127.0.0.1", port),
                    50
                )
            }
            true
        } catch (e: Exception) {
            false
        }
    }
}
