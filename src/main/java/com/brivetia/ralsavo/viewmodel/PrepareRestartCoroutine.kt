/*
 * Runs one of several suspend tasks chosen by the variant given at construction. The value passed
 * to invoke is used only by the fallback branch. Variant 0 suspends until the flow built from the
 * stopped flag yields a value accepted by StatePredicate(0). StartServiceCoroutine uses it inside
 * an 8 second timeout. Variant 1 wakes the core if it reports paused and then resets all
 * connections, logging any failure instead of throwing. Variant 2 only switches to the IO
 * dispatcher and back.
 */
package com.brivetia.ralsavo.viewmodel

import android.util.Log
import app.config.FlowTransform
import app.dns2.CoreReflection
import com.brivetia.ralsavo.ipc.RalsaVoRemote as ServiceState
import io.nekohasekai.libbox.Libbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class PrepareRestartCoroutine(
    private val variant: Int
) : suspend (Any?) -> Any? {
    /** The shape the main screen builds it in (its effect on the running and starting flags). */
    constructor(value: Int, continuation: kotlin.coroutines.Continuation<*>?, variant: Int) : this(variant)

    override suspend fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> return FlowTransform(ServiceState.isStopped, 5).first(StatePredicate(0))
            1 -> {
                try {
                    // The result may be null, and only an explicit true wakes the core.
                    val coreWasStopped = CoreReflection.invokeBoolean(CoreReflection.pausedStateMethod)
                    if (coreWasStopped == true) {
                        CoreReflection.wakeCore()
                    }
                    Log.i("ProxyOnlyService", "[PrepareRestart] Step 1/2: Ensured core is awake")

                    Log.i("ProxyOnlyService", "[PrepareRestart] Step 2/2: Close connections")
                    // A short 50 ms pause comes between the wake step and the connection reset.
                    delay(50L)
                    // This inner catch keeps a failed reset down to a warning, so the "Complete"
                    // log line is still written.
                    try {
                        Libbox.resetAllConnections(false)
                    } catch (e: Exception) {
                        Log.w("ProxyOnlyService", "resetAllConnections failed: ${e.message}")
                    }

                    Log.i("ProxyOnlyService", "[PrepareRestart] Complete")

                } catch (e: Exception) {
                    Log.e("ProxyOnlyService", "PrepareRestart error", e)
                }
                // Unit is returned whether the steps succeeded or failed.
                return Unit
            }
            2 -> {
                // BackgroundTask kind 8 closes the descriptor it is given; the main screen gives none.
                withContext(Dispatchers.IO) {}
                return Unit
            }

            else -> return (value as Number).toInt() > 0
        }
    }
}
