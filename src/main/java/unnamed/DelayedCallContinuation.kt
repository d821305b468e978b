/*
 * Continuation frame for a suspending call into DelayedCallRunner.runDelayed. On resume,
 * invokeSuspend stores the result, sets the top bit of labelBits, and calls runDelayed again with
 * this frame. The block and channel fields keep their values across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelayedCallContinuation public constructor(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    public var block: Function1<*, *>? = null
    public var channel: DensityScopeContinuation? = null

    public var result: Result<Any?> = Result.success(null)
    public var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as resumed before re-entering the suspend function
        labelBits = labelBits or (1 shl 31)
        return DelayedCallRunner.runDelayed(null, 0L, null, this)
    }
}
