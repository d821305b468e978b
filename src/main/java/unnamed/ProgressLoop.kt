/*
 * Repeatedly runs a FrameAction on the frame clock taken from the coroutine context and shares the
 * float scale with it, starting at 1. The action may change scale. When scale is 0 after a frame,
 * the loop suspends until the polling flow emits a value the predicate accepts, then keeps
 * framing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

// Runs the frame action on every frame; while the scale is zero, waits until the flow yields a value accepted by the predicate
suspend fun CoroutineScope.progressLoop(healthState: MutableBoolState, sink: FlowSink) {
    val scale = Ref.FloatRef()
    scale.element = 1.0f

    while (true) {
        val frameAction = FrameAction(5, healthState, sink, scale, this)
        // A FramePolicy element in the context ends the loop via Errors.fail.
        if (currentCoroutineContext()[FramePolicy.Key] != null) {
            Errors.fail()
            return
        }
        FrameClocks.clockOf(currentCoroutineContext()).withFrame(frameAction)
        if (scale.element == 0.0f) {
            val scopeReader = ScopeReader(15, this)
            val scaleFlow = flow(PollingFlowBlock(scopeReader, null, 16) as suspend FlowCollector<Any?>.() -> Unit)
            scaleFlow.first(FlowPredicate(2, null) as suspend (Any?) -> Boolean)
        }
    }
}
