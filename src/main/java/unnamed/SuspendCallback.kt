/*
 * A single-method suspend callback that gets a CallbackScope and returns a Boolean.
 */
package unnamed

fun interface SuspendCallback {
    suspend fun onSuspend(
        scope: CallbackScope,
    ): Boolean
}
