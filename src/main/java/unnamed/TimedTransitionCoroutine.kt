/*
 * Runs one animator call whose two arguments swap with the dismiss flag: animate(0, duration) when
 * the flag is false, and animate(duration, 0) when it is true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedTransitionCoroutine(val showDismissButton: Boolean, val compositionId: TransitionHost, val animationDurationMillis: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!showDismissButton) {
            compositionId.animator.animate(0L, animationDurationMillis)
        }else{
            compositionId.animator.animate(animationDurationMillis, 0L)
        }
    }


}
