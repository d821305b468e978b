/*
 * Holds the suspended state of AppRepository.forceRefresh, together with the Mutex it holds across
 * suspension; each resumption stores the result and calls forceRefresh again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.repository.AppRepository
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendingLockContinuation(val repository: AppRepository, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    var lock: Mutex? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting only the sign bit keeps the lower bits of label intact, so label 1 becomes
        // 0x80000001.
        label = label or Integer.MIN_VALUE
        return repository.forceRefresh(this)
    }
}
