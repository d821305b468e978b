package app.config

import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.testNodeLatency
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/** The config repository's node work in the form the first commit's suspend lambdas call it: with their own continuation. */
object RepositoryOps {
    /** The nodes of [config] (profile [profileId]), read off the main thread. */
    @JvmStatic
    fun parseNodes(repository: ConfigRepository, config: RalsaVoConfig, profileId: String, completion: Continuation<*>): Any? =
        suspend { withContext(Dispatchers.Default) { repository.extractNodesFromConfig(config, profileId) } }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<List<NodeUi>>)

    /**
     * Tests the latency of the nodes [ids], up to the repository's maximum at once; [onResult] gets each node's id
     * and latency (negative when the test failed) as it ends. [flags] is the compiled call's default mask.
     */
    @JvmStatic
    fun testLatencies(
        repository: ConfigRepository,
        ids: List<String>,
        onResult: l8.e_2<Any?, Any?, Any?>?,
        completion: Continuation<*>,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ): Any? = suspend { testLatencies(repository, ids, onResult) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun testLatencies(repository: ConfigRepository, ids: List<String>, onResult: l8.e_2<Any?, Any?, Any?>?) {
        val permits = Semaphore(repository.maxConcurrentTests)
        coroutineScope {
            for (id in ids) {
                launch { permits.withPermit { onResult?.j(id, testNodeLatency(repository, id)) } }
            }
        }
    }
}
