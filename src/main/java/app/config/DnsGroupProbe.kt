/*
 * Measures outbound latency in two passes that share one results map. Nodes are grouped by DNS
 * config, and the router's core tests each group on the IO dispatcher, one group after another.
 * Only then does one RouteLatencyJob per node start, with at most concurrency running at once, and
 * the call returns when all of them finish.
 */
package app.config

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

internal class DnsGroupProbe(
    private val nodes: List<OutboundNode>,
    private val concurrency: Int,
    private val router: OutboundRouter,
    private val callback: (String, String) -> Unit,
) {
    suspend operator fun CoroutineScope.invoke() {
        if (nodes.isEmpty()) return
        val groups = nodes.groupBy { it.dnsConfig }

        // Shared between the per-group batch handlers and the per-node jobs.
        val results = ConcurrentHashMap<String, Any>()
        for ((dns, groupNodes) in groups) {
            val outbounds = groupNodes.map { it to router.prepareOutbound(it.outbound) }
            // Maps each prepared outbound's tag back to its node and outbound; if a tag repeats,
            // only the last pair is kept.
            val outboundMap = outbounds.associate { it.second.tag to (it.first to it.second) }
            val core = router.core
            val outboundList = outbounds.map { it.second }
            val onResult = LatencyResultHandler(results, outboundMap, router, callback)
            withContext(Dispatchers.IO) {
                core.testOutbounds(outboundList, dns, onResult)
            }
        }

        // A kotlinx Semaphore needs at least one permit, so concurrency must be 1 or more.
        val semaphore = Semaphore(concurrency)
        val jobs = nodes.map { node ->
            launch {
                with(RouteLatencyJob(semaphore, router, node, results, callback)) { invoke() }
            }
        }
        jobs.joinAll()
    }
}
