/*
 * Keeps the state of a suspended preResolveDomainsForProfile call in ConfigRepository between
 * resumptions. Repository, profile id, profiles, domains and config are held in fields; result
 * stores the last resumed value and label marks the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.preResolveDomainsForProfile
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PreResolveDomainsContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    @JvmField
    var repository: ConfigRepository? = null

    @JvmField
    var profileId: String? = null

    @JvmField
    var profiles: Any? = null

    @JvmField
    var domains: Any? = null

    @JvmField
    var config: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its saved state
        val resume = ConfigRepository::preResolveDomainsForProfile as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>
        // As in the createCustomProfile state, the call's outcome, including the suspension
        // marker, is returned without wrapping.
        return resume(null, null, null, null, this)
    }
}
