/*
 * Holds the state of one animation: three optional handles, four observable Boolean flags, an
 * offset kept both as an animatable and as a packed value, and a float animator borrowed from the
 * host. startAnimation takes the exit path when a primary handle and an animator exist and it is
 * not already exiting. Otherwise, if it is running, it pushes the animator to 1 and launches a
 * step. reset launches a matching step for each flag that is set, then returns the animator to the
 * host and drops all handles.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimationController(
    val scope: CoroutineScope,
    val host: AnimationHost?,
    val dispatch: DispatchingFunction0
) {
    var primaryAnim: AnimationHandle? = null
    var secondaryAnim: AnimationHandle? = null
    var tertiaryAnim: AnimationHandle? = null
    var cancelled: Boolean = false
    val entering: MutableState2<Boolean> = StateFactory.mutableState(false)
    val exiting: MutableState2<Boolean> = StateFactory.mutableState(false)
    val running: MutableState2<Boolean> = StateFactory.mutableState(false)
    val paused: MutableState2<Boolean> = StateFactory.mutableState(false)
    // Packed pair of Int.MAX_VALUE halves, used as "unspecified".
    var sentinelTime: Long = 9223372034707292159L
    var elapsedNanos: Long = 0L
    /**
     * Taken from the host at construction and handed back in reset; it is null when there is no
     * host.
     */
    var progressAnimator: FloatAnimator? = host?.obtainAnimator()
    val offsetAnimatable = Animatable2(od1(0L), AddIcons.TypeConverter, null, 12)
    val alphaAnimatable = Animatable2(1.0f, AddIcons.FloatConverter, null, 12)
    val offsetHolder: MutableState2<od1> = StateFactory.mutableState(od1(0L))

    var timeoutNanos: Long = 9223372034707292159L

    fun startAnimation() {
        val progress = progressAnimator
        val primary = primaryAnim

        if (!exiting.value && primary != null && progress != null) {
            setExiting(true)
            // The animator is zeroed only when not already running, so a run in progress keeps its
            // fraction; the launched block receives the same flag.
            val ready = !isRunning()
            if (ready) {
                progress.setFraction(0.0f)
            }
            scope.launch(block = StartAnimationLambda(ready, this, primary, progress, null))
            return
        }
        if (isRunning()) {
            progress?.setFraction(1.0f)
            scope.launch(block = AnimationStepLambda(this, null, 0))
        }
    }

    fun isRunning(): Boolean {
        return running.value
    }

    fun reset() {
        if (entering.value) {
            setEntering(false)
            scope.launch(block = AnimationStepLambda(this, null, 2))
        }
        if (exiting.value) {
            setExiting(false)
            scope.launch(block = AnimationStepLambda(this, null, 3))
        }
        if (isRunning()) {
            setRunning(false)
            scope.launch(block = AnimationStepLambda(this, null, 4))
        }
        cancelled = false
        setOffset(0L)
        // Restores the packed unspecified value, the same as the initial one.
        sentinelTime = 9223372034707292159L
        // The animator is released before being nulled, so a later startAnimation finds no
        // animator and cannot take the exit path.
        progressAnimator?.let { host?.release(it) }
        progressAnimator = null
        primaryAnim = null
        tertiaryAnim = null
        secondaryAnim = null
    }

    fun setExiting(value: Boolean) {
        exiting.value = value
    }

    fun setRunning(value: Boolean) {
        running.value = value
    }

    fun setEntering(value: Boolean) {
        entering.value = value
    }

    fun setOffset(value: Long) {
        offsetHolder.value = od1(value)
    }
}
