/*
 * Function1 callback that copies an animatable's current value, taken as a float, into a
 * FloatAnimator and then calls the owner's onUpdate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallback implements Function1 {

    public final int mode;
    public final FloatAnimator target;
    public final AnimationController owner;

    public ValueCallback(FloatAnimator target, AnimationController owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        AnimationController owner = this.owner;
        FloatAnimator target = this.target;
        AnimatedValueHolder animatable = (AnimatedValueHolder) obj;
        // Both branches run the same code, so the result is the same for every mode value.
        switch (mode) {
            case 0:
                target.setValue(((Number) animatable.currentValue()).floatValue());
                owner.onUpdate.invoke();
                return Unit.INSTANCE;
            default:
                target.setValue(((Number) animatable.currentValue()).floatValue());
                owner.onUpdate.invoke();
                return Unit.INSTANCE;
        }
    }
}
