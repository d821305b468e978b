/*
 * Coroutine body that calls start on the target when mode is 0 and stop for any other mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StartStopAction(
    private val mode: Int,
    private val target: ServiceController2
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when(mode) {
            0 -> {
                target.start()
            }
            else ->
                target.stop()
        }
    }
}
