/*
 * Builds one NodeUi per call while holding a permit of the shared semaphore, so callers can cap
 * how many builds run at once. Each finished build increments the shared resetCount, and the
 * callback gets a progress string when that count is a multiple of 100 or equals index.
 */
package app.config

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.Outbound
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

class NodeExtractTask(
    val semaphore: Semaphore,
    val nodeMap: ParserStage,
    val outbound: Outbound,
    val context: String,
    val outboundMap: LinkedHashMap<String, Any>,
    val parser: TrafficRepository,
    val resetCount: AtomicInteger,
    val index: Int,
    val onProgress: ((String) -> Unit)?
) : suspend (CoroutineScope) -> NodeUi {
    override suspend fun invoke(scope: CoroutineScope): NodeUi {
        semaphore.acquire()
        try {
            val ui = nodeMap.buildNodeUi(outbound, context, outboundMap, parser)
            val count = resetCount.incrementAndGet()
            // Report progress every 100 nodes and once the last node is done
            if (count % 100 == 0 || count == index) {
                onProgress?.let { callback -> callback(nodeMap.context.getString(R.string.profiles_extracting_nodes, count, index)) }
            }
            return ui
        } finally {
            // This runs in finally, so a build that throws still frees its permit for waiting
            // tasks.
            semaphore.release()
        }
    }
}
