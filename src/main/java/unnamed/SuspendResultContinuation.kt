// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes a suspended owner.execute call. Each resumption stores the raw result, sets label's sign
 * bit and re-enters execute with this continuation.
 */
class SuspendResultContinuation(
    private val owner: SuspendOwner,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label = 0

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets the sign bit while keeping label's lower bits.
        this.label = label or Int.MIN_VALUE

        return owner.execute(null, this)
    }
}
