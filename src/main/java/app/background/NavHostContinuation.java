/*
 * Suspension state for NavHostContent.perform, whose fields keep locals across suspension points.
 * invokeSuspend stores the resumed result and sets the sign bit of label, the usual Kotlin marker
 * for a resumed call. It then re-enters perform with this continuation.
 */
package app.background;

import coroutines.ContinuationImpl;
import coroutines.ContinuationImpl2;

import tasks.TaskScope;

public final class NavHostContinuation extends ContinuationImpl {
    public final NavHostContent host;
    public Object result;
    public int label;
    public ContinuationImpl2 context;
    public NavHostContent presenter;
    public TaskScope store;

    public NavHostContinuation(NavHostContent host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.perform(null, null, this);
    }
}
