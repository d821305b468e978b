/*
 * Suspension state for saveProfilesInternal: the L$ and J$ fields keep its locals between
 * suspensions, result holds the resumed value, and invokeSuspend re-enters saveProfilesInternal
 * with this object so it continues from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.repository.saveProfilesInternal
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveProfilesContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
  var `L$0`: Any? = null
  var `L$1`: Mutex? = null
  var `L$2`: List<*>? = null
  var `L$3`: Any? = null
  var `L$4`: Any? = null
  var `L$5`: Any? = null
  var `J$0`: Long = 0L
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    label = label or Int.MIN_VALUE
    return saveProfilesInternal(null, this)
  }
}
