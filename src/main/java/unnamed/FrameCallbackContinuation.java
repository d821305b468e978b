/*
 * Bridges a Choreographer frame callback to a suspended coroutine. On the frame, it runs the block
 * with the frame time. It then resumes the continuation with the block's value, or with the thrown
 * exception wrapped as a failed Result.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class FrameCallbackContinuation implements Choreographer.FrameCallback {
    public final CancellableContinuationImpl continuation;
    public final Function1 block;

    public FrameCallbackContinuation(CancellableContinuationImpl cancellableContinuationImpl, UiFrameClock frameClock, Function1 function1) {
        this.continuation = cancellableContinuationImpl;
        this.block = function1;
    }

    public final void doFrame(long j) {
        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            obj = Result.constructor_impl(this.block.invoke(Long.valueOf(j)));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        // Resuming happens outside the try, so an exception from the block never escapes doFrame
        // into the Choreographer.
        this.continuation.resumeWith(obj);
    }
}
