/*
 * Coroutine blocks R8 merged under an activity-compose name. Kind 6 is NodeTestViewModel.startTest's: it measures
 * the latency of one node (target, a node id), of one profile's nodes (tag, a profile id) or of every node, and
 * publishes the ids under test, the finished count of the total, and the counts once done. Kind 18 is MainScreenKt's
 * effect on the VPN setting and the running state (not written here).
 */
package c

import android.app.Application
import android.util.Log
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.repository.NodeLatencyTestAction
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Suppress("ClassName", "UNCHECKED_CAST")
class i_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 6) testNodes(first as String, second as NodeTestViewModel, third as String?, fourth as String?)
    }

    private suspend fun testNodes(type: String, viewModel: NodeTestViewModel, target: String?, tag: String?) {
        val testing = viewModel.testingFlag as MutableStateFlow<Boolean>
        if (testing.value) return
        val repository = viewModel.repository
        val ids = repository.allNodes.value.filter { node ->
            when {
                target != null -> node.id == target
                tag != null -> node.sourceProfileId == tag
                else -> true
            }
        }.map(NodeUi::id)
        val underTest = viewModel.progressState as MutableStateFlow<Set<String>>
        val progress = viewModel.resultState as MutableStateFlow<Pair<Int, Int>?>
        val completed = AtomicInteger()
        val success = AtomicInteger()
        val timeout = AtomicInteger()
        val failure = AtomicInteger()
        testing.value = true
        underTest.value = ids.toSet()
        progress.value = null
        try {
            Log.i(TAG, "$type test of ${ids.size} nodes")
            NodeLatencyTestAction(repository, ids, true) { nodeId, latency ->
                underTest.update { it - nodeId }
                val done = completed.incrementAndGet()
                when {
                    latency > 0L -> success.incrementAndGet()
                    latency == -3L -> timeout.incrementAndGet()
                    else -> failure.incrementAndGet()
                }
                progress.update { shown -> if (shown != null && shown.first > done) shown else done to ids.size }
            }.run()
            repository.errors.value = null
            val app = repository.context as Application
            viewModel.setSearchQuery(
                NodeTestViewModel.formatTestCompleteStats(viewModel, app, success.get(), failure.get() + timeout.get(), 0)
            )
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            Log.e(TAG, "Node test failed", e)
            repository.errors.value = e.message ?: e.javaClass.simpleName
        } finally {
            testing.value = false
            underTest.value = emptySet()
        }
    }

    private companion object {
        const val TAG = "NodeTestViewModel"
    }
}
