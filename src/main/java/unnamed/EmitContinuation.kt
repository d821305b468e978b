// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the resume state for SettingsFlowMapper.emit. invokeSuspend stores the incoming value and
 * marks label, then re-enters emit with this instance as its continuation.
 */
class EmitContinuation(
    val owner: SettingsFlowMapper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label is set before emit is called again with this continuation.
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
