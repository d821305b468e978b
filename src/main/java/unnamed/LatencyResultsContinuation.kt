/*
 * Holds the state of a suspended applyLatencyResults call so it can be resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.repository.applyLatencyResults
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LatencyResultsContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var configs: Any? = null
    var results: Any? = null
    var suspendResult: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.suspendResult = result.value
        // The top bit of stateBits is set before applyLatencyResults is called again with null
        // arguments and this continuation; configs and results hold values across suspensions.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation
        @Suppress("UNCHECKED_CAST")
        return (::applyLatencyResults as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
