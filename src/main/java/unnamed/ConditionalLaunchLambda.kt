// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A two-argument suspend lambda over the view model; create copies it with the same controller and
 * caseIndex, and invoke builds a fresh copy per call and runs it with a Unit result.
 */
class TaskLambda(
    val controller: AppListViewModel,
    continuation: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> TaskLambda(controller, completion, 0)
            else -> TaskLambda(controller, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (caseIndex) {
            0 -> (create(scope, continuation) as TaskLambda).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as TaskLambda).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Neither case suspends: it rethrows a failed result, then launches AppListJobLambda in the
     * controller's scope only if the loader says it should load. It returns Unit at once, without
     * waiting for that job.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                result.getOrThrow()
                if (controller.loader.shouldLoad()) {
                    ViewModelScopes.scopeOf(controller).launch(
                        block = AppListJobLambda(controller, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
            else -> {
                result.getOrThrow()
                if (controller.loader.shouldLoad()) {
                    ViewModelScopes.scopeOf(controller).launch(
                        block = AppListJobLambda(controller, null, 0) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }
        }
    }
}
