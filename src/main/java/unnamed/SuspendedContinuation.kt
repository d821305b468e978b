/*
 * Stores the resume state of ProxyErrorHandler.handle while it is suspended, and re-enters handle
 * with only this object when resumed. Two slots keep values across the suspension, label marks the
 * resume point and result holds the resumed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of [ProxyErrorHandler.handle] between resumptions.
 */
class SuspendedContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var slot0: Any? = null
    var slot1: Any? = null
    var result: Any? = null
    var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption instead of a fresh start
        label = label or Int.MIN_VALUE
        // The first argument is null, since handle reads its state from this continuation.
        return ProxyErrorHandler.handle(null, this)
    }
}
