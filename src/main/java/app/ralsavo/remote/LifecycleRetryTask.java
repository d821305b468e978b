/*
 * Retries delivery of the last pending foreground flag to the remote service through setVerbose,
 * and does nothing unless its token still equals ServiceState.activeToken. When the service is
 * present, bound and registered, it sends the flag and then clears the pending flag, the queued
 * retry and the retry counters. If that call throws, it logs and reschedules through
 * scheduleRetry. If the service is not ready, it starts a bind when a Context is still reachable
 * and schedules another attempt under the same token.
 */
package app.ralsavo.remote;

import app.aidl.RalsaVoService2;

import android.content.Context;
import android.util.Log;

import kotlin.Result.Failure;

import x7.Result;

import z8.o0_2;

public final class LifecycleRetryTask implements Runnable {
    public final long token;

    public LifecycleRetryTask(long token) {
        this.token = token;
    }

    @Override
    public final void run() {
        long currentToken = this.token;
        o0_2 state = ServiceState.state;
        // A newer lifecycle change replaces activeToken, so a task scheduled for an older token
        // exits without sending or rescheduling.
        if (ServiceState.activeToken != currentToken) return;
        Boolean lastForeground = ServiceState.pendingForeground;
        // A null pending flag means the value was already delivered, so the task stops without
        // scheduling again.
        if (lastForeground != null) {
            boolean isForeground = lastForeground;
            RalsaVoService2 service = ServiceState.remote;
            if (service != null && ServiceState.bound && ServiceState.registered) {
                Object outcome;
                try {
                    service.setVerbose(isForeground);
                    // State is cleared only after setVerbose returns, so if the call throws, the
                    // pending flag is still there for the next retry.
                    ServiceState.lastNotifiedToken = currentToken;
                    ServiceState.pendingForeground = null;
                    LifecycleRetryTask task = ServiceState.pendingRetry;
                    if (task != null) {
                        // Removes any retry still queued on retryHandler so it does not fire after
                        // this successful send.
                        ServiceState.retryHandler.removeCallbacks(task);
                    }
                    ServiceState.pendingRetry = null;
                    ServiceState.retryCount = 0;
                    ServiceState.retryToken = -1L;
                    outcome = Log.w("RalsaVoRemote", "notifyAppLifecycle retried: isForeground=" + isForeground);
                } catch (Throwable th) {
                    outcome = new Failure(th);
                }
                // outcome holds a Failure only when the try block threw, so a successful send
                // returns here with no new retry.
                Throwable it = Result.exceptionOrNull(outcome);
                if (it == null) return;
                Log.w("RalsaVoRemote", "notifyAppLifecycle retry failed", it);
                ServiceState.scheduleRetry(currentToken);
                return;
            }
            // Without a live Context no bind is attempted, but a retry is still scheduled below.
            Context context = ServiceState.contextRef != null ? (Context) ServiceState.contextRef.get() : null;
            if (context != null && (!ServiceState.bound ||
                    !ServiceState.registered || ServiceState.remote == null)) {
                ServiceState.bind(context);
            }
            ServiceState.scheduleRetry(currentToken);
        }
    }
}
