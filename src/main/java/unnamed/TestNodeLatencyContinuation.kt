/*
 * Suspension state for testNodeLatency, keeping its locals and resumed result; invokeSuspend sets
 * label's top bit and re-enters testNodeLatency with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.repository.testNodeLatency
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TestNodeLatencyContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
  var `L$0`: Any? = null
  var `L$1`: Any? = null
  var `L$2`: Any? = null
  var `L$3`: Any? = null
  var `L$4`: Any? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return testNodeLatency(null, null, this)
  }
}
