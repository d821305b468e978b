/*
 * Two suspend extensions on ServiceHolder run a connection step inside runGuarded.
 * policyCheckWithRetry guards on requireValidation, while policyCheckNoRequire guards on
 * currentActivePower.
 */
package unnamed

suspend fun ServiceHolder.policyCheckWithRetry(currentActivePower: Boolean, requireValidation: Boolean, onSuccess: (String?) -> Unit) =
    run {
        // A fallback is needed when immediate checks are off or URL testing is inactive. When both
        // are on, proceedConnectionAttempt receives false whatever currentActivePower is.
        val fallbackNeeded = !immediateCheckEnabled() || !urlTestingActive()
        runGuarded(requireValidation) {
            proceedConnectionAttempt(currentActivePower && fallbackNeeded, requireValidation, onSuccess)
        }
    }

suspend fun ServiceHolder.policyCheckNoRequire(requireValidation: Boolean, currentActivePower: Boolean, validateCallback: (String?) -> Unit) =
    runGuarded(currentActivePower) {
        proceedForActiveChannel(currentActivePower, requireValidation, validateCallback)
    }
