/*
 * Keeps owner.runWithTimeout's state, including a job, across a suspension; invokeSuspend stores
 * the result, sets label's sign bit and re-enters runWithTimeout with 0L and null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WaitJobContinuation(
    val owner: DensityScopeContinuation,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    var job: Job? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return owner.runWithTimeout(0L, null, this)
    }
}
