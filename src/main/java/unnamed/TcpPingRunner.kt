/*
 * Measures TCP connect latency to the configured latency-test host with four attempts and
 * publishes a summary through the owning view model's state fields. The busy flag is set first and
 * is always cleared in finally.
 */
package unnamed

import com.brivetia.ralsavo.model.AppSettings
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class TcpPingRunner(
    private val owner: DiagnosticsViewModel
) {
    suspend fun run() {
        owner.tunStateB.value = true
        owner.fileNameState.value = "TCP Ping Test"
        try {
            val settings = owner.settingsRepository.settings.first()
            val targetUrl = AppSettings.normalizeLatencyTestUrl(settings.latencyTestUrl)
            val uri = URI(targetUrl)
            val host = uri.host
            // URI.port is -1 when no port is given, so the port falls back by scheme: an https URL
            // with no port gives 443, anything else gives 80.
            val port = if (uri.port > 0) uri.port else if (uri.scheme.equals("https", ignoreCase = true)) 443 else 80
            val pingCount = 4
            val rttList = mutableListOf<Long>()
            repeat(pingCount) {
                val duration = withContext(Dispatchers.IO) {
                    tcpPingOnce(host, port)
                }
                // A negative duration counts as a lost attempt and is left out of the statistics.
                if (duration >= 0) {
                    rttList.add(duration)
                }
            }
            val resultLog = if (rttList.isEmpty()) {
                "Sent: $pingCount, Received: 0, Loss: 100%"
            } else {
                val min = rttList.minOrNull() ?: 0L
                val max = rttList.maxOrNull() ?: 0L
                val avg = rttList.average().toInt()
                // Example: 3 of 4 replies gives (4 - 3) / 4 * 100 = 25% loss; avg is truncated to
                // whole milliseconds.
                val loss = ((pingCount - rttList.size).toDouble() / pingCount * 100).toInt()
                "Sent: $pingCount, Received: ${rttList.size}, Loss: $loss%\nMin: ${min}ms, Avg: ${avg}ms, Max: ${max}ms"
            }
            owner.networkNameState.value = "Target: $host:$port\nMethod: TCP Ping (Java Socket)\n\n$resultLog"
        } catch (e: Exception) {
            owner.networkNameState.value = "TCP Ping failed: ${e.message}"
        } finally {
            owner.tunStateB.value = false
            owner.sniffEnabledState.value = true
        }
    }
}
