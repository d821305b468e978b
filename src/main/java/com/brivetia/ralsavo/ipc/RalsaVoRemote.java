package com.brivetia.ralsavo.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import app.aidl.RalsaVoService2;
import app.ralsavo.remote.BinderDeathWatcher;
import app.ralsavo.remote.RalsaVoServiceConnection;
import app.ralsavo.remote.StateCallback;

import com.brivetia.ralsavo.service.ServiceState;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's side of the service IPC: binds RalsaVoIpcService (RalsaVoServiceConnection), registers
 * the state callback (StateCallback) and keeps what the service reports as flows the UI collects:
 * state, running/starting/stopping/stopped, the active label and the last error. Rebinds with a backoff
 * when the binder dies.
 */
public final class RalsaVoRemote {
    private static final String TAG = "RalsaVoRemote";
    private static final String IPC_SERVICE = "com.brivetia.ralsavo.ipc.RalsaVoIpcService";

    public static final MutableStateFlow<ServiceState> state = StateFlowKt.MutableStateFlow(ServiceState.STOPPED);
    public static final MutableStateFlow<Boolean> isRunning = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> isStarting = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> isStopping = StateFlowKt.MutableStateFlow(false);
    public static final MutableStateFlow<Boolean> isStopped = StateFlowKt.MutableStateFlow(true);
    public static final MutableStateFlow<String> activeLabel = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow<String> lastError = StateFlowKt.MutableStateFlow("");
    /** The data-plane readiness the service last reported. */
    public static final MutableStateFlow<DataPlaneReadinessSnapshot> readiness =
            StateFlowKt.MutableStateFlow(DataPlaneReadinessSnapshot.createSnapshot(""));

    public static volatile IBinder binder;
    public static volatile RalsaVoService2 service;
    public static volatile boolean bound;
    public static volatile boolean connecting;
    public static volatile boolean callbackRegistered;
    public static volatile int retryCount;
    public static volatile String status = "";
    public static volatile WeakReference<Context> contextRef;

    /** Requests waiting for an onEvent answer (CompletableDeferred of the result), by request id. */
    @SuppressWarnings("rawtypes")
    public static final ConcurrentHashMap pendingResults = new ConcurrentHashMap();
    public static final StateCallback callback = new StateCallback();
    public static final BinderDeathWatcher deathWatcher = new BinderDeathWatcher();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static final RalsaVoServiceConnection connection = new RalsaVoServiceConnection();
    private static final Runnable reconnect = () -> {
        Context context = contextRef == null ? null : contextRef.get();
        if (context != null) {
            ensureBound(context);
        }
    };

    private RalsaVoRemote() {
    }

    /** Binds the IPC service unless bound or binding already. */
    public static void ensureBound(Context context) {
        Context app = context.getApplicationContext();
        contextRef = new WeakReference<>(app);
        if (bound || connecting) {
            return;
        }
        connecting = true;
        Intent intent = new Intent().setComponent(new ComponentName(app, IPC_SERVICE));
        try {
            if (!app.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                connecting = false;
                Log.w(TAG, "bindService refused");
            }
        } catch (RuntimeException e) {
            connecting = false;
            Log.w(TAG, "bindService failed: " + e.getMessage());
        }
    }

    public static boolean isBound() {
        return bound && service != null;
    }

    public static void onBinderConnected() {
        handler.removeCallbacks(reconnect);
    }

    /** Takes the state of a freshly connected service. */
    public static void publishService(RalsaVoService2 remote) {
        Context context = contextRef == null ? null : contextRef.get();
        if (remote != null && context != null) {
            queryAndSyncState(context);
        }
    }

    public static void setStatus(String value) {
        status = value;
    }

    /**
     * Applies a state the service reported; a STOPPED with an "error:" status carries the error, which holds
     * until a new start is reported (STARTING) or the core runs.
     */
    public static void applyState(ServiceState newState, String label, String newStatus, boolean running) {
        state.setValue(newState);
        isRunning.setValue(running && newState == ServiceState.RUNNING);
        isStarting.setValue(newState == ServiceState.STARTING);
        isStopping.setValue(newState == ServiceState.STOPPING);
        isStopped.setValue(newState == ServiceState.STOPPED);
        activeLabel.setValue(label);
        status = newStatus == null ? "" : newStatus;
        if (newStatus != null && newStatus.startsWith(RalsaVoIpcHub.ERROR_PREFIX)) {
            lastError.setValue(newStatus.substring(RalsaVoIpcHub.ERROR_PREFIX.length()));
        } else if (newState == ServiceState.RUNNING || newState == ServiceState.STARTING) {
            lastError.setValue(""); // a new start (from any client) or a running core: the last error is over
        }
    }

    /** Reads the state from the bound service; false when not bound or the call fails. */
    public static boolean queryAndSyncState(Context context) {
        RalsaVoService2 remote = service;
        if (remote == null) {
            return false;
        }
        try {
            ServiceState[] values = ServiceState.values();
            int index = remote.getState();
            ServiceState current = index >= 0 && index < values.length ? values[index] : ServiceState.STOPPED;
            applyState(current, activeLabel.getValue(), remote.getStatus(), remote.isRunning());
            return true;
        } catch (Exception e) {
            Log.w(TAG, "state query failed: " + e.getMessage());
            return false;
        }
    }

    public static void clearLastErrorForNewStart() {
        lastError.setValue("");
    }

    /** True when the active network is a VPN. */
    public static boolean isVpnActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Rebinds after 1, 2, 4 ... up to 30 seconds. */
    public static void scheduleReconnect() {
        long delay = Math.min(30_000L, 1_000L << Math.min(retryCount, 5));
        retryCount++;
        handler.removeCallbacks(reconnect);
        handler.postDelayed(reconnect, delay);
    }

    /** Unbinds and forgets the service; the state falls back to STOPPED. */
    public static void release() {
        handler.removeCallbacks(reconnect);
        Context context = contextRef == null ? null : contextRef.get();
        if (context != null && (bound || connecting)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException ignored) {
                // not bound
            }
        }
        bound = false;
        connecting = false;
        service = null;
        binder = null;
        applyState(ServiceState.STOPPED, null, "stopped", false);
    }
}
