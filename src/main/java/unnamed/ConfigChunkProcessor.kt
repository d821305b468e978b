/*
 * Runs latency tests over a list of nodes in fixed-size batches. Every batch goes to
 * LatencyBatchTester with the same core, settings, DNS config, mode and progress callback.
 */
package unnamed

import com.brivetia.ralsavo.core.LatencyBatchTester
import com.brivetia.ralsavo.core.RalsaVoCore
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.DnsConfig
import com.brivetia.ralsavo.model.Outbound

public class ConfigChunkProcessor(
    private val chunkSource: List<Outbound>,
    private val coreRef: RalsaVoCore,
    private val name: String,
    private val parallelism: Int,
    private val appSettings: AppSettings,
    private val dnsSettings: DnsConfig,
    private val ruleListInput: List<Outbound>,
    private val delayMs: Long,
    private val routeOptions: LatencyTestMode,
    private val callback: ProxyLatencyTestCall.(LatencyProgressResult) -> Unit,
) {
    public suspend operator fun invoke() {
        // For example, 120 outbounds give batches of 50, 50 and 20. The last batch holds the
        // remainder, and an empty list runs no batch.
        val chunkSize = 50
        // Test the nodes one batch after another
        for (chunk in chunkSource.chunked(chunkSize)) {
            // The call suspends inside the loop, so each batch starts only after the previous one
            // returns.
            LatencyBatchTester.runBatchLatencyTest(
                coreRef,
                chunk,
                name,
                parallelism,
                appSettings,
                dnsSettings,
                ruleListInput,
                delayMs,
                routeOptions,
                callback,
            )
        }
    }
}
