/*
 * Continuation that resumes ConnectionProvider.connect after it suspends. label keeps the
 * state-machine step and spilledValue keeps one Int local across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateContinuation2(
    val owner: ConnectionProvider,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    var spilledValue: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the owner's state machine that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        // connect is re-entered with this object as its continuation, so it can read label, result
        // and spilledValue back.
        return this.owner.connect(null, null, this)
    }
}
