/*
 * Merges a flow built from PollingLoop with the closer's flows and collects every emission through
 * a ConnectionsFlowCollector, which gets the shared latest slot and the outer collector; invoke
 * suspends until the merge completes.
 */
package unnamed

import com.brivetia.ralsavo.model.ClashConnectionsResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class MergeCollectLambda(
    private val closer: ConnectionCloser,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Slot shared with the collector across emissions of the merged flows
        val latest = Ref.ObjectRef<ClashConnectionsResponse?>()
        val ticks = flow(PollingLoop(2, 0, null))
        val merged = merge(ticks, closer.flows)
        merged.collect(ConnectionsFlowCollector(closer, latest, collector))
    }
}
