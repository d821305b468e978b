/*
 * Removes one key from the shared cache store under its lock, and does nothing when disabled.
 */
package unnamed

internal class RemoveCacheEntry(
    private val enabled: Boolean,
    private val cache: CacheHolder,
    private val key: String
) : () -> Unit {

    override fun invoke() {
        if (enabled) {
            synchronized(cache.store.lock) {
                cache.store.entries.remove(key)
            }
        }
    }
}
