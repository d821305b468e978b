/*
 * Holds the state of a suspended createCustomProfile call in ConfigRepository. The fields keep the
 * call's values between suspensions, and label tracks the point at which it resumes. invokeSuspend
 * records the incoming result, marks label, and calls the function again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.createCustomProfile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CreateCustomProfileContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    @JvmField
    var ownerRepository: Any? = null

    @JvmField
    var profileName: Any? = null

    @JvmField
    var nodeId: Any? = null

    @JvmField
    var config: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // ORing in Int.MIN_VALUE sets the sign bit and leaves the lower bits of label unchanged.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its saved state
        val resume = ConfigRepository::createCustomProfile as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
        val outcome = resume(null, null, null, null, this)
        // The suspension marker is returned as it is; any other outcome is returned
        // unwrapped.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return outcome
    }
}
