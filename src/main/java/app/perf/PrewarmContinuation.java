/*
 * Resumption state for the suspending DnsPrewarmer.prewarm. It keeps the delivered result and a
 * label, and on resume calls prewarm again with itself and a null first argument.
 */
package app.perf;

import app.ui.nodes.ContextResumer;
import coroutines.ContinuationImpl;

public final class PrewarmContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public PrewarmContinuation(ContextResumer continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stored so prewarm can read the value delivered on resume.
        this.result = $result;
        // Flags the continuation as resumed before re-entering prewarm.
        this.label |= Integer.MIN_VALUE;
        DnsPrewarmer instance = DnsPrewarmer.INSTANCE;
        return DnsPrewarmer.prewarm(null, this);
    }
}
