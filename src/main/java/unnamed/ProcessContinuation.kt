/*
 * Holds the state of ConditionCheck.process across suspension points. When resumed, it records the
 * result and re-enters process with this object in place of fresh arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

// 挂起函数的续体，保存挂起点之间的状态
class ProcessContinuation(val owner: ConditionCheck, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var state: DispatcherKind? = null
    var lambda: SuspendLambda? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label = this.label or Integer.MIN_VALUE
        return owner.process(null, null, this)
    }
}
