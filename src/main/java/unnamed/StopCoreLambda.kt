/*
 * Stops the core for one shutdown stage and logs how long it took. For every stage except
 * FINAL_STOP, it first runs a preparation step whose failures are ignored. It then picks a stop
 * call by the stage's ordinal and logs a failed Result as a warning instead of rethrowing it.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.CoroutineScope

class StopCoreLambda(
    private val stopKind: ShutdownStage,
    private val scope: CoroutineScope,
    private val core: CoreManager,
    private val timeoutMillis: Long,
    private val checker: CommandManagerUtils,
) {
        operator suspend fun invoke() {
            val coreStartedAt = SystemClock.elapsedRealtime()

            if (stopKind != ShutdownStage.FINAL_STOP) {
                // runCatching swallows any exception, so the stop still runs if preparation fails.
                runCatching { checker.prepareForStop() }
            }

            // Dispatches on the stage's declaration order.
            val stopResult = when (stopKind.ordinal) {
                0 -> core.stopWithTimeout(timeoutMillis)
                1 -> core.shutdownWithTimeout(timeoutMillis)

                // This stage ignores timeoutMillis.
                2 -> core.stopImmediately()
                else -> throw NoWhenBranchMatchedException()
            }

            stopResult.exceptionOrNull()?.let { error ->
                Log.w("ShutdownManager", "CoreManager stop failed kind=$stopKind: ${error.message}")
            }

            // The elapsed time also covers the preparation step, because the start time is taken
            // before it.
            Log.i("ShutdownManager", "CoreManager stopped kind=$stopKind in ${SystemClock.elapsedRealtime() - coreStartedAt}ms")
        }
}
