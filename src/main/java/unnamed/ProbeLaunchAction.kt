/*
 * Launches the post-start task at once, then suspends until the source completes and launches a
 * probe with that result. Both tasks run in the stored scope, not the caller's.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ProbeLaunchAction(
    private val scope: CoroutineScope,
    private val config: MutableState,
    private val owner: EventBus,
) {
    suspend operator fun invoke(
        source: StateSource,
        offset: OffsetFormatter,
    ) {
        scope.launch { PostStartTask(config, offset, owner).run() }
        val completed = source.awaitCompletion()
        scope.launch { ProbeAction(config, completed, owner).run() }
    }
}
