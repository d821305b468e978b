/*
 * Resolves the host of the configured latency test URL with the system resolver and writes a
 * readable report into a view model state. A busy flag and title are set first. Any exception
 * writes a failure report instead, and the busy flag is always cleared and the result marked as
 * shown.
 */
package unnamed

import com.brivetia.ralsavo.model.AppSettings
import java.net.InetAddress
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DnsLookupTest(val viewModel: ConfigLoader2) {
    suspend fun run() {
        viewModel.sniffEnabledState.value = true
        viewModel.fileNameState.value = "DNS Query"
        try {
            val settings = viewModel.settingsRepository.getSettings().first()
            val host = URI(AppSettings.normalizeUrl(settings.latencyTestUrl)).host
            val addresses =
                withContext(Dispatchers.IO) {
                    InetAddress.getAllByName(host)
                }
            val ips = addresses.map { it.hostAddress ?: "(null)" }
            viewModel.tunStateC.value =
                buildString {
                    // A URL without a host gives a null host, so this throws and the failure
                    // report is written; a null exception message shows as unknown.
                    appendLine("Domain: ${host!!}")
                    appendLine()
                    appendLine("Result:")
                    append(ips.joinToString("\n"))
                    appendLine()
                    appendLine()
                    append("Note: System DNS only. KunBox app is excluded from VPN, so this does not represent current node DNS.")
                }
        } catch (e: Exception) {
            viewModel.tunStateC.value =
                buildString {
                    appendLine("Domain: invalid target")
                    appendLine()
                    appendLine("Failed: ${e.message ?: "unknown"}")
                    appendLine()
                    append("Note: System DNS only. KunBox app is excluded from VPN, so this does not represent current node DNS.")
                }
        } finally {
            viewModel.sniffEnabledState.value = false
            viewModel.resultShownState.value = true
        }
    }
}
