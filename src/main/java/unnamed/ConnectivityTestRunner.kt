/*
 * Builds a plain-text connectivity report: it reads the current settings, resolves the latency
 * test URL, and times one request sent directly and, when a proxy port is set, one sent through a
 * local proxy on 127.0.0.1. measureLatency reduces each attempt to a label with a status and the
 * elapsed milliseconds. run formats both results with notes and adds a warning when the core is
 * not active.
 */
package unnamed

import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.model.AppSettings
import kotlinx.coroutines.flow.first

class ConnectivityTestRunner(private val loader: ConfigLoader2) {
    suspend fun run(): String {
        val settings = loader.settingsRepository.settings.first()
        val coreActive = VpnStateStore.active
        val target = AppSettings.resolveLatencyTestUrl(settings.latencyTestUrl)
        val requestBuilder = HttpRequestSpecBuilder()
        requestBuilder.url(target)
        val request = HttpRequestSpec(requestBuilder)

        val directResult = measureLatency(request, "DIRECT", ClientProvider(21))

        val proxyPort = settings.proxyPort
        // A non-positive port skips the proxy test; its zero duration makes the report leave out
        // the proxy Duration line.
        val proxyResult = if (proxyPort > 0) {
            measureLatency(request, "PROXY 127.0.0.1:$proxyPort", ProxyClientProvider(proxyPort, 0))
        } else {
            "PROXY: SKIPPED (proxyPort<=0)" to 0L
        }

        return buildString {
            appendLine("Target: ${target}")
            appendLine("Core active: ${coreActive}")
            appendLine()
            appendLine(directResult.first)
            appendLine("Duration: ${directResult.second}ms")
            appendLine()
            appendLine(proxyResult.first)
            if (proxyResult.second > 0) appendLine("Duration: ${proxyResult.second}ms")
            appendLine()
            appendLine("Note:")
            appendLine("- DIRECT checks local network (app bypasses TUN in VPN mode)")
            appendLine("- PROXY checks sing-box outbound via local proxy")
            if (!coreActive) {
                appendLine("- If Core active=false, PROXY may fail (proxy not listening)")
            }
        }
    }

    companion object {
        /** Runs [request] on the client from [createClient] and reports the status with the elapsed milliseconds. */
        fun measureLatency(
            request: HttpRequestSpec,
            label: String,
            createClient: () -> Any?
        ): Pair<String, Long> {
            val start = System.nanoTime()
            return try {
                val client = createClient() as HttpCallDispatcher
                HttpCallTask(client, request).execute().use { resp ->
                    val code = resp.code
                    // A 204 counts as success even when successful is false; e.g. 503 gives FAILED
                    // (503), while 200 and 204 give SUCCESS.
                    val status = if (!resp.successful && code != 204) "FAILED ($code)" else "SUCCESS ($code)"
                    val ms = (System.nanoTime() - start) / 1_000_000
                    "$label: $status" to ms
                }
            } catch (e: Exception) {
                // Any exception, including one thrown while creating the client, becomes an ERROR
                // line with its class name and message, timed from the same start.
                val ms = (System.nanoTime() - start) / 1_000_000
                "$label: ERROR (${e.javaClass.simpleName}: ${e.message})" to ms
            }
        }
    }
}
