package app.ralsavo.remote;

import com.brivetia.ralsavo.ipc.RalsaVoIpcHub;
import l8.Function1;

import x7.Unit;

/** 取消时清理 */
public final class CancelCleanup implements Function1 {
    public final long requestId;

    public CancelCleanup(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        RalsaVoIpcHub.pendingRequests.remove(Long.valueOf(requestId));
        return Unit.INSTANCE;
    }
}
