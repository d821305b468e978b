/*
 * Callback holding a request id and the job started for it; when invoked it ignores its Throwable
 * argument, drops that job from RalsaVoIpcHub.pendingRequests and returns Unit.
 */
package app.ralsavo.remote;

import com.brivetia.ralsavo.ipc.RalsaVoIpcHub;
import l8.Function1;

import kotlin.Unit;

/** 取消时清理 */
public final class CancelCleanup implements Function1 {
    public final long requestId;
    public final w8.m1_2 job;

    public CancelCleanup(long requestId, w8.m1_2 job) {
        this.requestId = requestId;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // The two-argument remove on the ConcurrentHashMap deletes the entry only while the id
        // still maps to this job, so a replacement job stored later under the same id is kept.
        RalsaVoIpcHub.pendingRequests.remove(Long.valueOf(requestId), job);
        return Unit.INSTANCE;
    }
}
