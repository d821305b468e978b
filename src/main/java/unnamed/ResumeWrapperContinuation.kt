/*
 * Resume state for a suspended countUnmetConstraints call. Each resumption stores the result, sets
 * label's top bit and re-enters that function with null arguments and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ResumeWrapperContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var result: Any? = null
    public var label: Int = 0

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`.value
        this.label = label or Int.MIN_VALUE
        return ConstraintsCheckKt.countUnmetConstraints(null, null, this)
    }
}
