/*
 * Resumption point that stores the result and calls back into parent.await with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumeContinuation(val parent: Resumer, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var updateMode: Long = 0L
    var lastFiredTime: Any? = null
    var navStep: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastFiredTime = result.value
        // Sets the sign bit and keeps the lower step bits.
        navStep = navStep or Int.MIN_VALUE
        return parent.await(0L, this)
    }
}
