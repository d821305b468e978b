/*
 * Continuation with an explicit CoroutineContext that runs a two-argument block once, passing it
 * the receiver i and itself, and then returns the value it is resumed with. label advances from 0
 * to 1 to 2, and a resume in any other state reports an already-completed coroutine.
 */
package c8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import m1.n_2;

import m8.x_2;

import n0.d_2;

public final class c_2 extends ContinuationImpl {
    public int label;

    public final Function2 h;

    public final Continuation i;

    public c_2(Continuation completion, CoroutineContext context, Function2 block, Continuation receiver) {
        super(completion, context);
        this.h = block;
        this.i = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int label = this.label;
        // label becomes 1 before invoking the block, so a resume after suspension returns obj
        // instead of rerunning the block.
        if (label == 0) {
            this.label = 1;
            d_2.I(obj);
            Function2 block = this.h;
            block.getClass();
            x_2.d(2, block);
            return block.invoke(this.i, this);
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
