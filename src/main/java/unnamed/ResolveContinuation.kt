/*
 * Keeps the pending event and event scope of Controller2.resolve across suspension points. On
 * resume it stores the result and calls resolve with owner and this.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

// 挂起函数的续体，保存挂起点之间的状态
class ResolveContinuation(val owner: Controller2, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var pendingEvent: PendingEvent? = null
    var eventScope: EventScope? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return Controller2.resolve(owner, null, this)
    }
}
