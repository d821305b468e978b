/*
 * Resume state for a suspended CoreManager.acquire call; its fields keep a pending turn, a Mutex
 * and spilled values across suspension. Each resumption stores the result, sets label's top bit
 * and re-enters acquire. A suspension marker and any other outcome pass straight through.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class MutexLockContinuation(
    val caller: CoreManager,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var owner: Any?      = null

    var pendingTurn: Any?    = null

    var rhsMutex: Mutex?    = null

    var spilledValue: Any?    = null

    var spilledLocal: Any?    = null
    var result: Any?            = null
    var label: Int            = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label  = this.label or 0x80000000.toInt()
        val outcome = caller.acquire(this)
        return outcome
    }
}
