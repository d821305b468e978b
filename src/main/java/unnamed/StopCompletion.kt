/*
 * Holds a stop's outcome: whether to stop the service, plus optional recovery data.
 */
package unnamed

data class StopCompletion(
    val stopService: Boolean,
    val restartConfigPath: String?,
    val recoveryIntentLease: ErrorReporter2?,
    val resourceRecoveryAttemptId: Long?,
)
