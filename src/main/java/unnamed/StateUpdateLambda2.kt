/*
 * A suspending block that snaps an Animatable2 to a value. It resets the running animation,
 * converts the value with updateValue and writes the same vector to both the current and the
 * target state, so the two agree. create copies the captured owner and value for a new completion,
 * and invoke runs that copy at once.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class StateUpdateLambda2(
    val owner: Animatable2<Any?, *>,
    val value: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), (Continuation<Any?>) -> Any? {

    override fun invokeSuspend(context: Any?): Any? {
        Animatable2.resetAnimation(owner)

        val targetVector = Animatable2.updateValue(owner, value)

        owner.animationState.valueState.value = targetVector
        owner.targetValueState.value = targetVector
        return Unit
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return StateUpdateLambda2(
            owner,
            value,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return (create(p1) as StateUpdateLambda2).invokeSuspend(Unit)
    }
}
