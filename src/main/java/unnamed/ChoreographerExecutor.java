/*
 * Adapts a Choreographer to Executor: each command is wrapped in a FrameRunner and posted as a
 * frame callback instead of running on the caller's stack.
 */
package unnamed;

import android.view.Choreographer;

import java.util.concurrent.Executor;

/** Runs each command on the next frame callback of the given choreographer. */
public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable command) {
        this.choreographer.postFrameCallback(new FrameRunner(2, command));
    }
}
