/*
 * Reads the ref's element when the coroutine runs, not at construction, passes it to block, and
 * returns block's result.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with the value currently held by [ref].
 */
class RefElementCoroutine(
    private val block: suspend (Any?) -> Any?,
    private val ref: Ref.ObjectRef<*>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val element = ref.element
        return block(element)
    }
}
