/*
 * Resumes LatencyTestState.testLatency after it suspends. The continuation keeps the owner, the
 * resumed value and a label that tracks progress between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation2(
  val owner: LatencyTestState,
  completion: ContinuationImpl
) :
ContinuationImpl(completion) {
  var savedValue: Any? = null
  var result: Any? = null
  var label: Int = 0
  override
  fun invokeSuspend(outcome: Result<Any?>): Any? {
    // Keep the raw resumed value, as the suspending function reads it back unboxed.
    this.result = outcome.value
    // OR-ing in Int.MIN_VALUE sets the sign bit of label and keeps its low bits, which marks this
    // continuation as resumed.
    this.label = (this.label or Int.MIN_VALUE);
    return LatencyTestState.testLatency(this.owner, this)
  }
}
