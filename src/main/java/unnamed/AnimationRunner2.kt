/*
 * Drives an animation one frame at a time. runAnimation creates an EmptyStateHolder in one of two
 * ways: the first frame callback builds it when playTime is Long.MIN_VALUE, or it is built
 * directly at playTime. It then keeps awaiting frames while the holder's runningState is true.
 * Each frame passes through updateAnimationState, which turns frame time into play time using the
 * context's duration scale, writes value, velocity and finish time into the holder, copies them
 * into the AnimationRunner through syncState, and then calls onFrame. animateBetween, animateTo
 * and animateFloatTo each build a TargetAnimation and hand it to runAnimation.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

suspend fun runAnimation(
    animationRunner: AnimationRunner,
    animation: PlayableAnimation,
    playTime: Long,
    onFrame: (EmptyStateHolder) -> Unit
) {
    // Value and velocity at play time zero seed the holder on either start path.
    val startValue = animation.valueAt(0L)
    val startVelocity = animation.velocityAt(0L)

    // Shared with the frame callbacks, which create and update the state
    val stateRef = Ref.ObjectRef<EmptyStateHolder?>()
    try {
        // Long.MIN_VALUE means no start time is known, so the first frame supplies it; otherwise
        // the holder starts from playTime and is updated once before any frame is awaited.
        if (playTime == Long.MIN_VALUE) {
            val animationScale = getAnimationScale(coroutineContext)
            val callback = FirstFrameCallback(
                stateRef,
                startValue,
                animation,
                startVelocity,
                animationRunner,
                animationScale,
                onFrame
            )
            if (animation.isInfinite()) {
                // Infinite animations reject a frame policy in the context
                if (coroutineContext[FramePolicyKey.KEY] != null) {
                    throw ClassCastException()
                }
                FrameClocks.of(coroutineContext).awaitFrame(callback)
            } else {
                FrameClocks.of(coroutineContext).awaitFrame(LambdaAdapter(5, callback))
            }
        } else {
            val state = EmptyStateHolder(
                startValue,
                animation.converter(),
                startVelocity,
                playTime,
                animation.targetValue(),
                playTime,
                RunnerAction(0, animationRunner)
            )
            val animationScale = getAnimationScale(coroutineContext)
            // This single update runs before stateRef is set, so the loop condition already shows
            // whether the animation finished at playTime.
            updateAnimationState(state, playTime, animationScale, animation, animationRunner, onFrame)
            stateRef.element = state
        }

        // The !! relies on both start paths having filled stateRef. A new callback is built on
        // each pass, so the duration scale is read again for every frame.
        while (stateRef.element!!.runningState.value as Boolean) {
            val animationScale = getAnimationScale(coroutineContext)
            val callback = NextFrameCallback(stateRef, animationScale, animation, animationRunner, onFrame)
            if (animation.isInfinite()) {
                // Infinite animations reject a frame policy in the context
                if (coroutineContext[FramePolicyKey.KEY] != null) {
                    throw ClassCastException()
                }
                FrameClocks.of(coroutineContext).awaitFrame(callback)
            } else {
                FrameClocks.of(coroutineContext).awaitFrame(LambdaAdapter(5, callback))
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the holder is marked stopped. The runner is marked not running only when
        // its last frame time still equals this holder's, so a runner whose frame time has since
        // moved on keeps its running flag.
        stateRef.element?.let { it.runningState.value = false }
        val state = stateRef.element
        if (state != null && state.lastFrameNanos == animationRunner.lastFrameNanos) {
            animationRunner.running = false
        }
        // Rethrowing keeps the caller's coroutine cancelled.
        throw e
    }
}

suspend fun animateBetween(
    initialValue: Float,
    targetValue: Float,
    animationSpec: SpringAnimSpec = AnimSpecs.springOf(),
    block: (Float, Float) -> Unit
) {
    val converter = Converters.floatConverter
    val toVector = converter.toVector
    // The velocity normally comes from converting 0f; the fallback builds a vector from
    // initialValue through newInstance.
    val initialVelocity: Float? = 0f
    val velocityVector = initialVelocity?.let { toVector(it) as ValueVector? }
        ?: (toVector(initialValue) as ValueVector).newInstance()
    val animation = TargetAnimation(animationSpec, converter, initialValue, targetValue, velocityVector)
    // A fresh runner at initialValue carries the state between frames, and Long.MIN_VALUE lets the
    // first frame set the start time.
    runAnimation(
        AnimationRunner(converter, initialValue, velocityVector),
        animation,
        Long.MIN_VALUE,
        BlockAdapter(1, block)
    )
}

suspend fun animateTo(
    animationRunner: AnimationRunner,
    targetValue: Any?,
    animationSpec: ValueAnimSpec,
    sequentialAnimation: Boolean,
    onFrame: (EmptyStateHolder) -> Unit
) {
    // The animation starts from the runner's current value and velocity, not from a fixed origin.
    val animation = TargetAnimation(
        animationSpec,
        animationRunner.converter,
        animationRunner.valueState.value,
        targetValue,
        animationRunner.velocity
    )
    // With sequentialAnimation, the runner's last frame time becomes the start time; otherwise the
    // next frame supplies it.
    runAnimation(
        animationRunner,
        animation,
        if (sequentialAnimation) animationRunner.lastFrameNanos else Long.MIN_VALUE,
        onFrame
    )
}

suspend fun animateFloatTo(
    animationRunner: AnimationRunner,
    targetValue: Float?,
    animationSpec: FiniteAnimSpec = AnimSpecs.springOf(),
    sequentialAnimation: Boolean,
    onFrame: (EmptyStateHolder) -> Unit = SimpleCallback(22)
) {
    animateTo(animationRunner, targetValue, animationSpec, sequentialAnimation, onFrame)
}

/**
 * Reads the duration scale from the context's ScaleProvider and falls back to 1f when none is
 * present. A negative scale is reported but still returned unchanged.
 */
fun getAnimationScale(context: CoroutineContext): Float {
    val scaleProvider = context[ScaleContextKey.KEY] as ScaleProvider?
    val scale = scaleProvider?.currentDurationScale ?: 1f
    if (scale >= 0f) {
        return scale
    }
    ErrorLogger.report("negative scale factor")
    return scale
}

fun updateAnimationState(
    state: EmptyStateHolder,
    timeNanos: Long,
    animationScale: Float,
    animation: PlayableAnimation,
    animationRunner: AnimationRunner,
    onFrame: (EmptyStateHolder) -> Unit
) {
    // A scale of 0f jumps to the full duration, so the animation finishes on this frame. Otherwise
    // elapsed time is divided by the scale: for example, 200_000_000 ns elapsed at scale 2f gives
    // a play time of 100_000_000 ns.
    val playTime = if (animationScale == 0f) {
        animation.durationNanos()
    } else {
        ((timeNanos - state.startNanos) / animationScale).toLong()
    }

    // Frame time is stored first because finishedNanos is copied from it. syncState runs before
    // onFrame, so the callback sees the runner already updated.
    state.lastFrameNanos = timeNanos
    state.valueState.value = animation.valueAt(playTime)
    state.velocity = animation.velocityAt(playTime)
    if (animation.isFinishedAt(playTime)) {
        state.finishedNanos = state.lastFrameNanos
        state.runningState.value = false
    }
    syncState(state, animationRunner)
    onFrame(state)
}

/**
 * Copies value, finish and frame times and the running flag into the runner. Velocity is written
 * component by component into the runner's existing vector, with the runner vector's size as the
 * bound.
 */
fun syncState(state: EmptyStateHolder, animationRunner: AnimationRunner) {
    animationRunner.valueState.value = state.valueState.value
    val targetVelocity = animationRunner.velocity
    val newVelocity = state.velocity
    val size = targetVelocity.size()
    for (i in 0 until size) {
        targetVelocity.write(newVelocity.read(i), i)
    }
    animationRunner.finishedNanos = state.finishedNanos
    animationRunner.lastFrameNanos = state.lastFrameNanos
    animationRunner.running = state.runningState.value as Boolean
}
