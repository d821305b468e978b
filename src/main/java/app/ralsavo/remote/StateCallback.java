/*
 * Receives callbacks from the remote service: onEvent completes the pending request stored under
 * an id, and onMessage turns a numeric state into a ServiceState and applies it to RalsaVoRemote.
 */
package app.ralsavo.remote;

import com.brivetia.ralsavo.ipc.RalsaVoRemote;
import android.os.SystemClock;
import android.util.Log;

import app.aidl.RalsaVoServiceCallbackStub;
import com.brivetia.ralsavo.service.ServiceState;

import w8.m1_2;
import w8.p_2;

import y7.j;

/**
 * AIDL 回调 Stub
 */
public final class StateCallback extends RalsaVoServiceCallbackStub {
    @Override
    public final void onEvent(long id, int result) {
        // Removing the entry means each id completes at most once, and unknown or already finished
        // ids are ignored.
        m1_2 pendingResult = (p_2) RalsaVoRemote.pendingResults.remove(Long.valueOf(id));
        if (pendingResult != null) {
            // Non-positive results complete the pending request with null
            pendingResult.Z(
                    result <= 0 ? null : result);
        }
    }

    @Override
    public final void onMessage(String settingLabel, String status, int warnCount, boolean isRunning) {
        SystemClock.elapsedRealtime();
        ServiceState state = (ServiceState) j.Y(ServiceState.values(), warnCount);
        if (state == null) {
            state = ServiceState.STOPPED;
        }
        // Read before applyState so the log can show the old state next to the new one.
        ServiceState previousState = (ServiceState) RalsaVoRemote.state.getValue();
        RalsaVoRemote.applyState(state, settingLabel, status, isRunning);
        Log.i("RalsaVoRemote", "[UI] Callback received: " + previousState + " -> " + state + ", activeLabel=" + settingLabel);
    }
}
