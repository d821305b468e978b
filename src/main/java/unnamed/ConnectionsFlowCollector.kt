/*
 * Turns each Boolean trigger into a ConnectionsSnapshot that is sent downstream. When the VPN is
 * not active, both the shared result and the cached response are cleared. When refreshing is
 * enabled or the trigger is true, a fetch runs on the IO dispatcher.
 */
package unnamed

import com.brivetia.ralsavo.ipc.VpnStateStore
import com.brivetia.ralsavo.model.ClashConnectionsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class ConnectionsFlowCollector(
    val stateHolder: ConnectionsState,
    val resultRef: Ref.ObjectRef<ClashConnectionsResponse?>,
    val collector: FlowCollector<ConnectionsSnapshot>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val available = stateHolder.refreshEnabled.value as Boolean
        val running = VpnStateStore.active

        when {
            !running -> {
                resultRef.element = null
                stateHolder.cachedResponse = null
            }

            // A null fetch result keeps the previous response, so the snapshot repeats it.
            available || value -> {
                withContext(Dispatchers.IO, ConnectionsFetchLambda(stateHolder, null, 1))?.let { response ->
                    resultRef.element = response
                }
            }
        }

        val snapshot = ConnectionsSnapshot(resultRef.element, available, running)
        collector.emit(snapshot)
    }
}
