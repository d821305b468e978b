package com.brivetia.ralsavo.core

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Probes each test inbound of a batch (port to outbound tag) at once, at most [semaphore]'s permits together:
 * [attempts] probes of [url] through the inbound's HTTP proxy, the fastest counting; [onResult] gets each tag's
 * latency in ms, -1 when every attempt failed (no answer within [timeoutMs], or the proxy's Bad Gateway).
 */
fun CoroutineScope.latencyProbeWorker(
    tagsByPort: Map<Int, String>,
    semaphore: Semaphore,
    url: String,
    attempts: Int,
    standard: LatencyStandard,
    timeoutMs: Long,
    onResult: (String, Long) -> Unit,
) {
    for ((port, tag) in tagsByPort) {
        launch(Dispatchers.IO) {
            val latency = semaphore.withPermit {
                (1..attempts.coerceAtLeast(1)).mapNotNull { runCatching { probeOnce(port, url, standard, timeoutMs.toInt()) }.getOrNull() }.minOrNull()
            }
            onResult(tag, latency ?: -1L)
        }
    }
}

/** One probe through the HTTP proxy on loopback [port], each connect and read waiting [timeoutMs]; the time it took in ms, or an exception. */
private fun probeOnce(port: Int, url: String, standard: LatencyStandard, timeoutMs: Int): Long {
    val target = URL(url)
    val start = System.nanoTime()
    when (standard) {
        LatencyStandard.URL_TEST -> {
            val connection = target.openConnection(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))) as HttpURLConnection
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.instanceFollowRedirects = false
            try {
                // The inbound answers 502 when the outbound cannot reach the target.
                val code = connection.responseCode
                check(code != HttpURLConnection.HTTP_BAD_GATEWAY) { "Outbound failed: HTTP $code" }
            } finally {
                connection.disconnect()
            }
        }
        LatencyStandard.TCP -> Socket().use { socket ->
            socket.connect(InetSocketAddress("127.0.0.1", port), timeoutMs)
            socket.soTimeout = timeoutMs
            val targetPort = if (target.port > 0) target.port else target.defaultPort
            socket.getOutputStream().write("CONNECT ${target.host}:$targetPort HTTP/1.1\r\nHost: ${target.host}:$targetPort\r\n\r\n".toByteArray())
            val status = BufferedReader(InputStreamReader(socket.getInputStream())).readLine().orEmpty()
            check(status.split(' ').getOrNull(1) == "200") { "Tunnel refused: $status" }
        }
    }
    return ((System.nanoTime() - start) / 1_000_000).coerceAtLeast(1)
}
