/*
 * Keeps the locals of ProbeBatch.process across its suspensions, with label recording where that
 * process continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConnectStateMachine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var session: Session? = null
    var state: Any? = null
    var input: Any? = null
    var result: Any? = null
    var config: SampleInput? = null
    var profile: Profile? = null
    var timeoutMillis: Long = 0L
    var flagN: Boolean = false
    var flagO: Boolean = false
    var flagP: Boolean = false
    var resultValue: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result.value
        // The top bit is set while the lower bits of label are kept; process then gets null
        // arguments and this object, so on resume it has to read its inputs from these fields.
        this.label = this.label or Int.MIN_VALUE
        return ProbeBatch.process(null, null, this)
    }
}
