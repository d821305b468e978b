// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds AsyncTaskRunner.evaluate's state between suspensions: the progress and session fields
 * survive a resume, and label is the resume point.
 */
class EvaluateContinuation(
    val owner: AsyncTaskRunner,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var progressState: ProgressState? = null
    var result: Result<Any?> = Result.success(null)
    var sessionState: SessionState? = null
    var label = 0

    // Re-enters evaluate() with this same continuation; the sign bit of label marks it as resumed
    override fun invokeSuspend(result: Result<Any?>): Any? =
        (owner::evaluate as (Any?, Continuation<Any?>) -> Any?)(null, this@EvaluateContinuation.also {
            it.result = result
            // ORing in the sign bit keeps the step in the low bits; for example, label 2 becomes
            // Int.MIN_VALUE + 2.
            it.label = it.label or Int.MIN_VALUE
        })
}
