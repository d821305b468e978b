/*
 * Keeps the step label and saved values of a suspended ForegroundRefresher.refresh call, and on
 * resumption records the outcome and re-enters refresh with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ServiceContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label = 0
    var service: RootTransparentForegroundService? = null
    var spilledFirst: Any? = null
    var spilledThird: Any? = null
    var spilledSecond: Any? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set on top of the stored step, so the lower bits still name that step.
        label = label or Integer.MIN_VALUE
        return ForegroundRefresher.refresh(null, this)
    }
}
