/*
 * Continuation that lets AppRepository.loadApps resume after it suspends. invokeSuspend stores the
 * outcome and re-enters loadApps with itself, and loadApps carries on from the step recorded in
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.repository.AppRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RuleSetRepositoryContinuation(
    val owner: AppRepository,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {

    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the owner's state machine that it is being resumed
        this.label = this.label or Int.MIN_VALUE
        return this.owner.loadApps(false, this)
    }
}
