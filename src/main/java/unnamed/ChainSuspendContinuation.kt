/*
 * Carries the suspended state of RouteBuilder.build: its fields hold working values across a
 * suspension, and on resume invokeSuspend stores the result, sets the sign bit of state while
 * keeping its lower bits, and calls build again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ChainSuspendContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var owner: RouteBuilder? = null
    var targets: Ref.ObjectRef<List<ProfileUi>>? = null
    var weight: Ref.FloatRef? = null
    var settings: AppSettings? = null
    var cache: Ref.ObjectRef<Map<String, Long>>? = null

    var resultValue: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result.value
        this.state = this.state or Int.MIN_VALUE
        return RouteBuilder.build(
            null,
            null,
            null,
            null,
            null,
            0L,
            this
        )
    }
}
