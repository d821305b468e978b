/*
 * Runs a decay animation from an initial float, with frames going to the target through a
 * callback, and returns the settled value; on cancellation the state's velocity, converted back to
 * a float, becomes the result.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal suspend fun animateFloatValue(initial: Float, spec: AnimationContext, target: ScrollFlingAdapter): Float {
    // Values within ±1 are returned without animating; NaN also fails the comparison and comes
    // back unchanged.
    if (!(Math.abs(initial) > 1.0f)) {
        return initial
    }
    val settled = Ref.FloatRef()
    settled.element = initial
    val lastValue = Ref.FloatRef()

    val anim = AlignmentValues.createState(initial, 28)
    try {
        val animSpec = spec.decaySpec
        val qc1 = QuestionMarkLambda(3, lastValue, target, settled, spec)
        val initialValue = anim.valueState.value
        val initialVelocity = anim.velocityVector
        val typeVector = AddIcons.FloatConverter
        AnimationRunner2.runAnimation(anim, AnimationRequest(animSpec, typeVector, initialValue, initialVelocity), Long.MIN_VALUE, qc1)
    } catch (_: CancellationException) {
        val velocity = (anim.typeConverter.convertFromVector.invoke(anim.velocityVector) as Number).toFloat()
        settled.element = velocity
    }

    return settled.element
}
