/*
 * Continuation that runs a two-argument block once, passing it the receiver g and itself, then
 * returns whatever value it is resumed with. label tracks the step: 0 starts the block, 1 returns
 * the resumed result, and any other value reports an already-completed coroutine.
 */
package c8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

import m1.n_2;

import m8.x_2;

import n0.d_2;

public final class b_2 extends RestrictedContinuationImpl {
    public int label;

    public final Function2 f;

    public final Continuation g;

    public b_2(Continuation completion, Continuation receiver, Function2 block) {
        super(completion);
        this.f = block;
        this.g = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        // label moves to 1 before the block runs, so the next resume takes the result branch
        // instead of starting the block again.
        if (label == 0) {
            this.label = 1;
            d_2.I(obj);
            Function2 block = this.f;
            block.getClass();
            x_2.d(2, block);
            return block.invoke(this.g, this);
        }
        if (label != 1) {
            n_2.s("This coroutine had already completed");
            return null;
        }
        this.label = 2;
        d_2.I(obj);
        return obj;
    }
}
