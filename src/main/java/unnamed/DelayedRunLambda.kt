/*
 * Suspending block that, for either kind, calls the handler's execute and finishes when that call
 * finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Suspending block that runs the handler's pending action.
class DelayedRunLambda(
    @JvmField val handler: PendingAction,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> handler.execute()
            else -> handler.execute()
        }
    }
}
