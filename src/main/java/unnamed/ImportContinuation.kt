/*
 * Resumption re-enters ProbeBatch.run with four null arguments and this object, so every value run
 * needs after a suspension lives in the fields below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * 这是一个ContinuationImpl，用于在暂停和恢复操作之间保存中间状态。
 */
class ImportContinuation(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {

    var subscription: SubscriptionRepository? = null
    
    var settings: SubscriptionConfig? = null
    
    var state: BatchState? = null
    
    var timeoutProvider: StateProvider? = null
    
    var source: ResourceRecoveryCallback? = null
    
    var firstHistory: ResourceHistory? = null
    
    var secondHistory: ResourceHistory? = null
    
    /**
     * The two timeouts are nullable Longs, so null stays distinct from a zero timeout.
     */
    var firstTimeout: Long? = null
    
    var secondTimeout: Long? = null
    
    var pressure: PressureLevel? = null
    
    /**
     * firstSaved through fourthSaved are untyped slots for values of any type kept across
     * suspensions.
     */
    var firstSaved: Any? = null
    
    var secondSaved: Any? = null
    
    var thirdSaved: Any? = null
    
    var fourthSaved: Any? = null
    
    // 结果
    var result: Any? = null
    
    // 标签
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return ProbeBatch.run(null, null, null, null, this)
    }
}
