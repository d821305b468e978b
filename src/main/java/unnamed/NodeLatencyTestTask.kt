package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.applyLatencyResults
import com.brivetia.ralsavo.repository.ralsaVoCore
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A latency test of several nodes: each profile's nodes go to the core in one batch; every result lands in
 * [latencyMap] (node id to ms, -1 when it failed) and is handed to [onNodeResult].
 */
class NodeLatencyTestTask(
    private val repository: ConfigRepository,
    private val testInfos: List<NodeTestInfo>,
    private val latencyMap: ConcurrentHashMap<String, Long>,
    private val onNodeResult: ((String, Long) -> Unit)?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        for ((_, infos) in testInfos.groupBy { it.profileId }) {
            val byTag = infos.associateBy { it.outbound.tag }
            val tested = infos.map { it.outbound }
            val extra = infos.first().allOutbounds.filter { it.tag !in byTag }
            repository.ralsaVoCore.testOutboundsLatency(tested, extra, infos.first().dnsConfig) { tag, latency ->
                val nodeId = byTag[tag]?.nodeId ?: return@testOutboundsLatency
                latencyMap[nodeId] = latency
                onNodeResult?.invoke(nodeId, latency)
            }
        }
    }
}

/** What follows a latency test (kind 2): the measured latencies go to the node lists and the database. */
class LatencyTestContext(
    private val repository: ConfigRepository,
    private val latencyMap: ConcurrentHashMap<String, Long>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = applyLatencyResults(repository, latencyMap)
}

object CoroutineRunner {
    /** Runs [task] in a child coroutine, waits for it and everything it started, then runs [then]. */
    suspend fun runConcurrently(task: suspend () -> Unit, then: suspend () -> Unit) {
        coroutineScope { launch { task() } }
        then()
    }
}
