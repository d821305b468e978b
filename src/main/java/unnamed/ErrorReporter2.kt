/*
 * RalsaVoRuntimeState's ownership token: whether an owner may take it, its owner and owner id, and its enabled flag.
 */
package unnamed

class ErrorReporter2(
    @JvmField val acquirable: Boolean,
    @JvmField val owner: Any?,
    @JvmField val ownerId: Long?,
    @JvmField val enabled: Boolean,
)
