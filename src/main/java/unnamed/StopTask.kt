/*
 * Stops its owner in one of two ways, chosen by variant: 0, 3 and 6 set owner.stopped and release
 * owner.mutex only if it is locked, while every other value calls owner.stop(). create copies
 * owner and variant into a new instance for the given completion, and invoke runs that copy at
 * once with a successful Unit result, so neither branch suspends and each call ends with Unit in a
 * single pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StopTask(
    val owner: StateProvider,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StopTask(owner, completion as Continuation<Any?>, variant)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as StopTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0, 3, 6 -> {
                result.getOrThrow()
                owner.stopped = true
                val mutex = owner.mutex
                if (mutex.isLocked) {
                    mutex.unlock()
                }
                return Unit
            }
            else -> {
                result.getOrThrow()
                owner.stop()
                return Unit
            }
        }
    }
}
