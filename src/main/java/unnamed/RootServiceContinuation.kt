/*
 * Continuation for a suspending call in RootTransparentForegroundService. It keeps the lock flag,
 * timeout, mutex and label across suspensions and resumes by re-entering service.p.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.brivetia.ralsavo.service.root.RootTransparentForegroundService
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RootServiceContinuation(val service: RootTransparentForegroundService, impl: ContinuationImpl) : ContinuationImpl(impl) {
        var wasLocked: Boolean = false
        var timeout: Long = 0
        var mutex: Mutex? = null
        var label : Int = 0

        var result: Any? = null
        /**
         * Stores the result and sets the label's sign bit, which marks this as a resumption.
         */
        override fun invokeSuspend(result: Result<Any?>): Any? = service.p(false, 0L, this.also{ this.result = result.value; label = label or Integer.MIN_VALUE })
    }
