/*
 * Suspends on the loader and stores its result in the shared ObjectRef for the caller to read
 * afterward.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class RefAssignSuspendLambda(
    val sink: Ref.ObjectRef<Any?>,
    val source: ValueLoader
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val element = source.load()
        sink.element = element
    }
}
