/*
 * Holds owner.resume's state across a suspension; invokeSuspend stores the incoming result, sets
 * label's sign bit and calls resume again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    val owner: ServiceStateHolder,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return owner.resume(this)
    }
}
