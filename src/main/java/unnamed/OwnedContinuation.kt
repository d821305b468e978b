/*
 * Resume state for a suspended RuleSetUpdater.runUpdate call. The owner and rpkCursor fields keep
 * values across suspension. Each resumption stores the result, sets label's top bit and re-enters
 * runUpdate with the caller and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnedContinuation(
    val caller: RuleSetUpdater,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var owner: Any?      = null

    var rpkCursor: Any?    = null

    var result: Any?            = null
    var label: Int            = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label  = this.label or 0x80000000.toInt()
        return RuleSetUpdater.runUpdate(caller, this)
    }
}
