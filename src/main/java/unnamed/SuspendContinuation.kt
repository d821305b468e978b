/*
 * Holds the state of a suspended call and, when resumed, stores the outcome and hands itself back
 * to its owner to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(
    val owner: ResumableOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var label = 0
    var data: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags this frame as resumed while leaving the lower bits of the
        // stored step intact.
        label = label or Integer.MIN_VALUE
        return owner.resume(this)
    }
}
