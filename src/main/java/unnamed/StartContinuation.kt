/*
 * Carries ServiceStateRunner.start's state across a suspension; invokeSuspend records the result,
 * sets label's sign bit and calls start again with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StartContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var owner: DensityScopeContinuation? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return ServiceStateRunner.start(null, this)
    }
}
