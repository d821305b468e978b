/*
 * Continuation for RuleSetUpdater.performUpdate that keeps its values across suspension. On resume
 * it records the result, sets the sign bit of labelBits, and re-enters performUpdate with itself
 * as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigRefreshState(
    private val configRefresher: RuleSetUpdater,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var cachedValue: Any? = null
    var startTime: Long = 0
    var inputValue: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        inputValue = result.value
        labelBits = labelBits or Int.MIN_VALUE
        return RuleSetUpdater.performUpdate(configRefresher, null, this)
    }
}
