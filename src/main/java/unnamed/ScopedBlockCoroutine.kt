/*
 * Runs a block with a ContextualState receiver built from the given holder and the caller's
 * coroutine context.
 */
package unnamed

internal suspend fun scopedBlockCoroutine(
    block: suspend ContextualState.() -> Unit,
    sink: StateHolder
) {
    ContextualState(scope = sink, coroutineContext = kotlin.coroutines.coroutineContext).block()
}
