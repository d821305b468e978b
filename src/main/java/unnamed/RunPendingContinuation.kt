/*
 * Resumes the pending run of a CommandManager. When invoked it stores the incoming result, then
 * calls back into owner.runPending with itself as the continuation. The holder, callback, snapshot
 * and startTime fields keep values for runPending between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RunPendingContinuation(val owner: CommandManager, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var holder: Any? = null
    var callback: Any? = null
    var snapshot: Any? = null
    var startTime: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // Sets the sign bit of label, then re-enters runPending with a null callback. A
        // COROUTINE_SUSPENDED return and any other value pass through unchanged.
        label = label or Int.MIN_VALUE
        val it = owner.runPending(null as OutputCallback?, this)
        return it
    }
}
