/*
 * Holds the suspended state of refreshNodesAfterNodeMutation; its fields keep that function's
 * values across suspension points. invokeSuspend stores the resumed result, marks labelBits, then
 * calls the function again with this object as its continuation so it continues where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.refreshNodesAfterNodeMutation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigRefreshContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var repository: ConfigRepository? = null
    var groupTag: String? = null
    var nodeTag: String? = null
    var profileTag: String? = null
    var savedState: Any? = null
    var savedResult: Any? = null
    var nodeMap: LinkedHashMap<*, *>? = null
    var lastNodeTag: String? = null
    var timestamp: Long? = null
    var resumeResult: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeResult = result.value
        // Setting the sign bit flags the next call as a resumption rather than a fresh start.
        labelBits = labelBits or Int.MIN_VALUE
        // Re-enter the suspend function with this object as its continuation.
        @Suppress("UNCHECKED_CAST")
        val refresh = ::refreshNodesAfterNodeMutation as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
        // Only the continuation is passed; every other argument is null, so the needed values must
        // come from the fields saved here.
        return refresh(null, null, null, null, null, this)
    }
}
