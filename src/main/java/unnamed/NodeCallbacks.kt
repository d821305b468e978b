/*
 * A node callback contract: isEnabled and isActive default to true, while the other three members
 * must be implemented.
 */
package unnamed

interface NodeCallbacks
{
    fun isEnabled(): Boolean {
        return true
    }

    fun isActive(): Boolean {
        return true
    }

    suspend fun runSuspended(kind: DispatcherKind, block: suspend (Any?) -> Unit): Any?

    fun isReady(): Boolean

    fun transformValue(value: Float): Float
}
