/*
 * Holds the suspended state of collectState plus three booleans kept across suspensions. On resume
 * it stores the result, sets the high bit of label, and calls collectState again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlaggedSuspendingContinuation(val owner: ConnectionsFlowCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var pendingFlag = false
    var doneFlag = false
    var retryFlag = false
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE

        return owner.collectState(false,  this)
    }
}
