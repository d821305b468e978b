/*
 * Supplies a ConnectionProvider to suspend blocks, reusing one already in the coroutine context,
 * or else creating one over a lazily built resource and installing it for the block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class LazyResourceScope(
    private val resourceFactory: ResourceFactory,
    private val contextKey: String,
    private val initializer: suspend (ConnectionProvider) -> Unit
) : ResourceScope {
    private val resource = lazy { resourceFactory.createResource(this) }

    override suspend fun withResource(flag: Boolean, block: suspend (ConnectionProvider) -> Any?): Any? {
        // A nested call finds the outer provider here and runs the block directly, so it does not
        // create a second provider.
        val currentProvider = coroutineContext[ContextElement.Key]?.provider
        return if (currentProvider != null) {
            block(currentProvider)
        } else {
            val provider = ConnectionProvider(initializer, resource.value)
            withContext(ContextElement(provider)) {
                SuspendBlock(block, provider).run()
            }
        }
    }

    override fun close() {
        // Checking isInitialized stops close from building the resource just to close it.
        if (resource.isInitialized()) {
            resource.value.close()
        }
    }
}
