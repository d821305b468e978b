/*
 * Requests root recovery for a service session. The request is logged as a warning to the Android
 * log and to the app log store, then recovery attempts are retried under the service's recovery
 * mutex until one succeeds. The in-flight flag is cleared on every exit, including an exception or
 * cancellation.
 */
package unnamed

import android.util.Log
import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Retries root recovery under the service's recovery lock until an attempt succeeds,
 * then clears the service's in-flight flag.
 */
suspend fun requestRootRecovery(
    service: RootTransparentForegroundService,
    boundGeneration: Long,
    reason: String,
) {
    val recoveryInFlight = service.recoveryInFlight
    try {
        val diagnosticContext = describeRootSession(boundGeneration, service.sessionSnapshot())
        Log.w(
            "RootTransparentService",
            "[ROOT_CONTROL] event=recovery_requested reason=$reason $diagnosticContext",
        )
        LogStore.instance().append(
            "WARN [ROOT_CONTROL] event=recovery_requested reason=$reason $diagnosticContext",
            false,
        )
        // The first attempt runs at once. Each later attempt first waits recoveryBackoffMs of the
        // number of attempts already made, so the third attempt waits recoveryBackoffMs(2).
        var attempt = 0
        while (true) {
            val previousAttempts = attempt
            attempt++
            if (attempt > 1) {
                val backoff = recoveryBackoffMs(previousAttempts)
                delay(backoff)
            }
            val succeeded = service.recoveryMutex.withLock {
                attemptRootRecovery(service, boundGeneration, attempt)
            }
            if (succeeded) {
                return
            }
        }
    } finally {
        // This runs on success, exception or cancellation, so the flag never stays set after this
        // call ends.
        recoveryInFlight.set(false)
    }
}
