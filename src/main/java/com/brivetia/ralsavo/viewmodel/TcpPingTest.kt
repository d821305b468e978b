/*
 * Runs four TCP connect probes to port 53 on a fixed address and writes loss and min/avg/max times
 * into the diagnostics view model's fields, showing a progress dialog while probing and a result
 * dialog afterwards.
 */
package com.brivetia.ralsavo.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TcpPingTest(private val viewModel: RuntimeDiagnosticsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        val host = "8.8.8.8"
        val port = 53
        viewModel.showMtuDialog.value = true
        viewModel.searchQuery.value = "TCP Ping Test"
        try {
            val pings = mutableListOf<Long>()
            // Probes run one after another, each with up to 3000 ms of connect time, so the worst
            // case is about 12 seconds plus DNS.
            repeat(4) {
                val ping = withContext(Dispatchers.IO) { BackgroundTask().tcpPing(host, port, 3000) }
                // A failed probe returns -1 and is left out, so it counts as loss.
                if (ping >= 0) pings.add(ping)
            }

            val result = if (pings.isNotEmpty()) {
                val min = pings.minOrNull() ?: 0L
                val max = pings.maxOrNull() ?: 0L
                // The average is truncated, for example 20 and 21 ms give 20.
                val avg = pings.average().toInt()
                val loss = 4 - pings.size
                // For example, 3 replies give loss 1 and 25 percent.
                val lossPercent = (loss.toDouble() / 4 * 100).toInt()
                "Sent: 4, Received: ${pings.size}, Loss: $lossPercent%\n" +
                    "Min: ${min}ms, Avg: ${avg}ms, Max: ${max}ms"
            } else {
                "Sent: 4, Received: 0, Loss: 100%"
            }
            viewModel.selectedFilter.value = "Target: $host:$port (Google DNS)\nMethod: TCP Ping (Java Socket)\n\n$result"
        } catch (e: Exception) {
            viewModel.selectedFilter.value = "TCP Ping failed: ${e.message}"
        } finally {
            // The progress dialog is always hidden and the result dialog shown, even after an
            // exception.
            viewModel.showMtuDialog.value = false
            viewModel.showPackageDialog.value = true
        }
    }
}
