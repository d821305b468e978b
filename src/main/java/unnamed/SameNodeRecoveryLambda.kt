/*
 * Produces the coroutine body for same-node recovery in proxy mode. It runs recoverCore for the
 * given layer, writes one summary line with layer, trigger and outcome, and also logs an error on
 * Exhausted. Other exceptions are logged with their type and message, while cancellation is
 * rethrown. The finally block always clears the in-flight flag and releases the job field.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.service.ProxyOnlyService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ProxyOnlyService.sameNodeRecoveryTask(
    layer: RecoveryStage,
    trigger: String
): suspend CoroutineScope.() -> Unit = {
    try {
        val handler = RootPlatformHandler(WorkListener(this@sameNodeRecoveryTask, layer, trigger, 18))
        val outcome = handler.recoverCore(layer)
        val summary = "INFO recovery same_node mode=proxy completed " +
            "layer=$layer trigger=$trigger outcome=$outcome"
        AppLogger2.logger.toAppLogger2().log(summary, false)
        if (outcome == RecoveryOutcome.Exhausted) {
            Log.e("ProxyOnlyService", "Proxy same-node recovery exhausted all stages")
        }
    } catch (error: CancellationException) {
        // Rethrown first, since the broader Exception handler would otherwise log cancellation as
        // a failure.
        throw error
    } catch (error: Exception) {
        Log.e("ProxyOnlyService", "Proxy same-node recovery failed", error)
        val type = error.javaClass.simpleName
        // A null message becomes empty text in the summary.
        val detail = error.message.orEmpty()
        val summary = "ERROR recovery same_node mode=proxy " +
            "exception=$type message=$detail layer=$layer trigger=$trigger"
        AppLogger2.logger.toAppLogger2().log(summary, false)
    } finally {
        sameNodeRecoveryInFlight.set(false)
        val current = coroutineContext[Job]
        // Identity check, so a newer recovery job already stored there stays in place.
        if (sameNodeRecoveryJob === current) {
            sameNodeRecoveryJob = null
        }
    }
}
