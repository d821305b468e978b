/*
 * Keeps the locals of AsyncTaskRunner.execute between suspension points. On resume it stores the
 * incoming result in data and calls execute again with this continuation and null arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// 挂起函数的续体，保存挂起点之间的状态
class SuspendContinuation3(val owner: AsyncTaskRunner, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var key: String? = null
    var block: Function1<*, *>? = null
    var source: PreferenceKeys? = null
    var data: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.data = result
        // Only the sign bit changes here, and the lower bits of label are kept.
        this.label = this.label or Integer.MIN_VALUE
        return owner.execute(null, null, this)
    }
}
