/*
 * Suspend function object that waits for the receiver job to complete for any variant and ignores
 * the scope argument.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class JoinJobLambda(val receiver: Job, val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> receiver.join()
            else -> receiver.join()
        }
    }
}
