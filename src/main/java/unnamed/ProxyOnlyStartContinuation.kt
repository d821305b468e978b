/*
 * Keeps the services, tags, config, lease, timeout and intermediate values of
 * ProxyRecovery.provision alive across suspension points.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.service.ProxyOnlyService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// 挂起函数的续体，保存挂起点之间的状态
class ProxyOnlyStartContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var service: ProxyOnlyService? = null
    var tag: String? = null
    var nodeTag: String? = null
    var outboundTag: String? = null
    var config: Any? = null
    var profile: RecoveryIntentLease? = null
    var result: Any? = null
    var fallbackService: ProxyOnlyService? = null
    var error: Any? = null
    var state: Any? = null
    var timeout: Long = 0L
    var input: Result<Any?> = Result.success(null)
    var flags: Int = 0

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        this.input = input
        flags = flags or Integer.MIN_VALUE
        // All six arguments are null on resume, so provision must read its state back from these
        // fields. flags carries the sign bit set just above.
        return ProxyRecovery.provision(null, null, null, null, null, null, this)
    }
}
