/*
 * Holds the suspended state of LatencyBatchTester.run. The core, tag, numbered slots, result
 * holder, loop index and elapsed time keep its locals across suspensions. Resuming re-enters run
 * with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.core.LatencyBatchTester
import com.brivetia.ralsavo.core.RalsaVoCore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CoreStartContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var input: Any? = null
    var label: Int = 0
    var core: RalsaVoCore? = null
    var tag: String? = null
    var savedSlot2: Any? = null
    var savedSlot3: Any? = null
    var savedSlot4: Any? = null
    var savedSlot5: Any? = null
    var savedSlot6: Any? = null
    var savedSlot7: Any? = null
    var savedSlot8: Any? = null
    var savedSlot9: Any? = null
    var savedSlot10: Any? = null
    var savedSlot11: Any? = null
    var savedSlot12: Any? = null
    var savedSlot13: Any? = null
    var resultRef: Ref.ObjectRef<Any?>? = null
    var unitResult: Unit? = null
    var index: Int = 0
    var elapsed: Long = 0L
    var savedSlot1: Any? = null

    /**
     * input receives the resumed value, and label gains its sign bit, which marks the frame as
     * resumed so that run continues from its saved label instead of starting fresh.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result.value
        label = label or Int.MIN_VALUE
        return LatencyBatchTester.run(null, null, null, null, null, 0, null, 0L, null, null, null, this)
    }
}
