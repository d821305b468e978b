// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps TransferHelper.transfer's state across suspensions: the request and a pending value
 * survive each resume, and result carries what the resumed call receives.
 */
class ContinuationState(
    continuation: Continuation<*>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var request: HttpRequest? = null
    var value: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    // Re-enters transfer() with this same continuation; the sign bit of label marks it as resumed
    override fun invokeSuspend(result: Result<Any?>): Any? =
        (TransferHelper::transfer as (Any?, Continuation<Any?>) -> Any?)(null, this@ContinuationState.also {
            it.result = result
            // The sign bit is added without clearing the step, so label 1 becomes Int.MIN_VALUE +
            // 1 and the step stays readable.
            it.label = it.label or Int.MIN_VALUE
        })
}
