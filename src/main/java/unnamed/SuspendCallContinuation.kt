/*
 * Continuation state for a suspending call into DelayedCallRunner.runDelayed, whose fields keep
 * values across suspension. invokeSuspend stores the result, sets the top bit of count and
 * re-enters runDelayed with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendCallContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var type: ConnectionSnapshot? = null
    var last: Ref.ObjectRef<*>? = null
    var current: Ref.BooleanRef? = null
    var element: Any? = null
    var count: Int = 0

    override fun invokeSuspend(element: Result<Any?>): Any? {
        this.element = element.value
        this.count = this.count or Int.MIN_VALUE
        return DelayedCallRunner.runDelayed(null, 0L, this)
    }
}
