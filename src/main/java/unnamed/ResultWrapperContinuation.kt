// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the resume state for CoreManager.execute and re-enters it with this instance after a
 * suspension.
 */
class ResultWrapperContinuation(
    val owner: CoreManager,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label = 0

    var tempResult: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE

        val output = owner.execute(null, this)

        // The suspension marker and any other output pass through unchanged.
        return output
    }
}
