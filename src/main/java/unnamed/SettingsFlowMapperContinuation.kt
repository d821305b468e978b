/*
 * Stores the collector, source, value and result of Flow2.collect between suspension points, and
 * re-enters collect on owner when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// 挂起函数的续体，保存挂起点之间的状态
class SettingsFlowMapperContinuation(val owner: Flow2<*>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var collector: Any? = null
    var source: Any? = null
    var value: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        // The first argument is null on resume, so collect relies on the fields above.
        return owner.collect(null, this)
    }
}
