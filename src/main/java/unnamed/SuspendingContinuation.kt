/*
 * Holds the suspended state of collectSharedFlow. On resume, invokeSuspend stores the result, sets
 * the high bit of label, and calls collectSharedFlow again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingContinuation(val owner: RootPlatformHandler, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        label = label or Int.MIN_VALUE

        return owner.collectSharedFlow(null,  this)
    }
}
