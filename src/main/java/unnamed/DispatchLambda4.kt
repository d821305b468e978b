/*
 * One lambda class that switches on kind, casting target, source and the argument p1 to types that
 * differ per branch. Kinds 0 and 2 draw inside a capture with an offset of value. Kind 1 applies a
 * clamped drag step, and kind 3 draws a layout at a rotation. Any other kind advances a solver by
 * one frame. The secondary constructors only reorder arguments, and the third one always sets kind
 * 3.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

internal class DispatchLambda4 private constructor(
    private val kind: Int,
    private val value: Float,
    private val target: Any?,
    private val source: Any?,
) : Function1<Any?, Unit> {
    constructor(value: Float, target: Any?, source: Any?, kind: Int) :
        this(kind, value, target, source)

    constructor(target: Any?, value: Float, source: Any?, kind: Int) :
        this(kind, value, target, source)

    constructor(target: LayoutBox, source: ImageSpec, value: Float) :
        this(3, value, target, source)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val canvas = target as ShaderHolder
                val brush = source as PathHolder
                val scope = p1 as ai1
                scope.begin()
                val captured = scope.canvasScope.holder
                val ts = captured.dataTimestamp
                captured.callbackSlot.open()
                // try/finally makes endCapture run with the timestamp read before open, even when
                // drawing throws.
                try {
                    val slot = captured.primary
                    slot.setTranslation(value, 0f)
                    slot.animateRotation(45f, 0L)
                    DrawScope2.`rotateVec$default`(scope, canvas, brush, 46)
                } finally {
                    StringUtils.endCapture(captured, ts)
                }
            }

            1 -> {
                val dragTo = target as Ref.FloatRef
                val animatable = source as ScrollFlingAdapter
                val scope = p1 as EmptyStateHolder
                val dragDelta = value
                // The state value is capped toward dragDelta. With dragDelta 5 and state 8 the
                // result is 5; with dragDelta -5 and state -2 it is -2. A zero delta gives 0.
                val newValue = if (dragDelta > 0f) {
                    ((scope.valueState.value as Number).toFloat()).coerceAtMost(dragDelta)
                } else if (dragDelta < 0f) {
                    ((scope.valueState.value as Number).toFloat()).coerceAtLeast(dragDelta)
                } else {
                    0f
                }
                val delta = newValue - dragTo.element
                val clamped = (animatable.delegate as ProbeScope).clampDelta(delta)
                // notifyChanged fires when clamping changed the delta or the state differs from
                // newValue. dragTo still moves by the unclamped delta.
                if (clamped != delta || newValue != (scope.valueState.value as Number).toFloat()) {
                    scope.notifyChanged()
                }
                dragTo.element += delta
            }

            2 -> {
                val floor = target as ShaderHolder2
                val paint = source as Paint2
                val scope = p1 as DrawScope2
                val captured = scope.holder
                val ts = captured.dataTimestamp
                captured.callbackSlot.open()
                try {
                    val slot = captured.primary.primary
                    // The first draw has no offset. The second has its own open/close pair and is
                    // shifted down by value.
                    slot.callbackSlot.draw(floor, 0)
                    val drawScope = scope.holder.callbackSlot
                    drawScope.open()
                    drawScope.translate(0f, value)
                    drawScope.drawShader(floor, paint)
                    drawScope.close()
                } finally {
                    StringUtils.endCapture(captured, ts)
                }
            }

            3 -> {
                val layoutBox = target as LayoutBox
                val headerIcon = source as ImageSpec
                val drawScope = p1 as ch2
                val iconRotation = headerIcon.slideOffset
                // When a slide offset is present, its current value is truncated to Int (12.7
                // gives 12); otherwise value is used.
                val rotation = iconRotation
                    ?.let { (it.current() as Number).toFloat().toInt() }
                    ?: value.toInt()
                ch2.drawLayout(drawScope, layoutBox, rotation, 0)
            }

            else -> {
                val sink = target as StatusSink
                val resultHandler = source as (Float) -> Unit
                val targetTime = p1 as Long
                // Long.MIN_VALUE means no earlier frame, so the first frame measures its gap from
                // itself.
                if (sink.lastFrameNanos == Long.MIN_VALUE) {
                    sink.lastFrameNanos = targetTime
                }
                val currVelocity = sink.currentValue
                val changed = Vec(currVelocity)
                val vel = StatusSink.targetVector
                // When value is 0, the time comes from the solver's initialVelocity. Otherwise it
                // is the frame gap divided by value and rounded, e.g. 16,000,000 ns over 2 gives
                // 8,000,000.
                val elapsedTime = if ((value == 0f)) {
                    sink.solver.initialVelocity(Vec(currVelocity), vel, sink.velocity)
                } else {
                    ((targetTime - sink.lastFrameNanos) / value).roundToLong()
                }
                val values = sink.solver.position(elapsedTime, changed, vel, sink.velocity) as Vec
                sink.velocity = sink.solver.velocity(elapsedTime, changed, vel, sink.velocity) as Vec
                sink.lastFrameNanos = targetTime
                val currValue = values.value
                // The handler gets the old position minus the new one, so a move toward larger
                // values passes a negative amount.
                val posChanged = sink.currentValue - currValue
                sink.currentValue = currValue
                resultHandler(posChanged)
            }
        }
    }
}
