/*
 * Stores the locals and resume point of ServiceStateRunner.run while it is suspended, and resumes
 * it by calling run again with only this object. The slots and savedFunction hold values kept
 * across suspension points, label records where to continue, and result holds the value run is
 * resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the suspended state of [ServiceStateRunner.run] between resumptions.
 */
class SuspendedCallContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var slot0: Any? = null
    var slot1: Any? = null
    var slot2: Any? = null
    var savedFunction: Function1<*, *>? = null
    var slot3: Any? = null
    var slot4: Any? = null
    var slot5: Any? = null
    var slot6: Any? = null
    var slot7: Any? = null
    var result: Any? = null
    var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption instead of a fresh start
        label = label or Int.MIN_VALUE
        // All other arguments are null because run reads its state from this continuation when
        // resuming.
        return ServiceStateRunner.run(null, null, null, null, null, null, null, this)
    }
}
