/*
 * Drives one edge scroll per frame. Each pass computes a step from the current cells, hands it to
 * spring, and adds whatever spring consumed to offset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

// 每帧推进一步，直到作用域结束、开关关闭或本步未产生位移
suspend fun CoroutineScope.animationLoop(
    state: MutableBoolState,
    minValue: Float,
    maxValue: Float,
    spring: HoldSpring,
    position: FloatCell,
    target: FloatCell,
    predictor: FloatCell,
    offset: FloatCell,
) {
    var moved = true
    while (isActive && state.value as Boolean && moved) {
        FrameClockLookup.of(currentCoroutineContext()).awaitFrame(FrameTask(20))
        val step = EdgeScrollMath.computeStep(
            position.read(),
            target.read(),
            predictor.read(),
            minValue,
            maxValue,
        )
        val consumed = if (step == 0.0f) 0.0f else (ScrollActions.dispatchScroll(spring, step) as Number).toFloat()
        // For step 5 and consumed 3, offset grows by 3 and the loop goes on. If consumed is 0,
        // nothing is added and the loop ends.
        moved = step != 0.0f && consumed != 0.0f
        offset.write(offset.read() + consumed)
    }
}
