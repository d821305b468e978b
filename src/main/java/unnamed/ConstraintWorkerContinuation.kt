/*
 * Holds the suspended state of a ConstraintTrackingWorker coroutine, namely the captured work
 * state, the last result and the resume label. Resuming stores the incoming result, flags the
 * label and then calls the worker's b again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConstraintWorkerContinuation(
    val worker: ConstraintTrackingWorker,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var workState: ConstraintWorkState? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the worker's state machine that this frame is being resumed.
        label = label or Int.MIN_VALUE
        return ConstraintTrackingWorker.b(worker, this)
    }
}
