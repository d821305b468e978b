/*
 * Runs one of two suspending actions chosen by variant. Variant 0 wakes the core, clears the
 * service's underlying networks and pauses briefly so apps notice the interruption before a
 * restart. Any failure in those steps is logged rather than rethrown. Any other variant collects
 * service events with a ServiceEventCollector.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.service.RalsaVoService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PrepareRestartAction(
    private val service: RalsaVoService,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            try {
                Log.i(RalsaVoService.TAG, "[PrepareRestart] Step 1/3: Wake up core")
                service.coreManager.wakeUp()

                Log.i(RalsaVoService.TAG, "[PrepareRestart] Step 2/3: Disconnect underlying network")
                service.setUnderlyingNetworks(null)

                Log.i(RalsaVoService.TAG, "[PrepareRestart] Step 3/3: Waiting for apps to process network change...")
                // The 100 ms pause gives apps time to react to the network change before the
                // action returns.
                delay(100L)

                Log.i(RalsaVoService.TAG, "[PrepareRestart] Complete - apps should now detect network interruption")
            } catch (e: Exception) {
                Log.e(RalsaVoService.TAG, "performPrepareRestart error", e)
            }
        } else {
            // collect suspends for as long as the flow keeps emitting, so this branch does not
            // return early.
            serviceEventFlow.collect(ServiceEventCollector(service, 0))
        }
    }
}
