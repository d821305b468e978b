/*
 * Ties a coroutine context's job to a Lifecycle. The constructor cancels the job at once if the
 * lifecycle is already destroyed. As an observer registered by case 0 of
 * BackgroundTaskContinuation, it unregisters itself and cancels the job once the lifecycle reaches
 * DESTROYED.
 */
package androidx.lifecycle;


import jobs.CoroutineJob;
import jobs.CoroutineScope;
import jobs.JobKey;

import kotlin.coroutines.CoroutineContext;

public final class LifecycleJobCanceller implements LifecycleEventObserver, CoroutineScope {

    public final Lifecycle lifecycle;
    public final CoroutineContext coroutineContext;

    public LifecycleJobCanceller(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        // The lifecycle must be a LifecycleRegistry, or this cast throws.
        if (((LifecycleRegistry) lifecycle).state == Lifecycle.State.DESTROYED) {
            CoroutineJob job = (CoroutineJob) coroutineContext.get(JobKey.KEY);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle lifecycle = this.lifecycle;
        // DESTROYED is the lowest state, so this matches only DESTROYED. The observer is removed
        // before cancelling, so later events do not cancel the job again.
        if (((LifecycleRegistry) lifecycle).state.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            CoroutineJob job = (CoroutineJob) this.coroutineContext.get(JobKey.KEY);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
