/*
 * Server-side binder object for the IRalsaVoService interface. onTransact reads each numbered call
 * from the Parcel, runs it against static state shared through RalsaVoIpcHub, and writes the
 * reply. Status calls read hub fields directly. Callback calls turn incoming binders into callback
 * objects held in the hub's callback list. Lifecycle calls move the BackgroundPowerManager's
 * background timestamps. Config calls hot-reload through the running service host and return a
 * numeric code. URL-test calls keep one coroutine job per request id, replacing any earlier one,
 * and report early failures with reportResult(requestId, -1) instead of the reply parcel.
 */
package app.ralsavo.remote;

import app.aidl.RalsaVoService2;
import app.aidl.RalsaVoServiceCallback;
import app.aidl.RalsaVoServiceCallbackProxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.brivetia.ralsavo.ipc.RalsaVoIpcHub;
import com.brivetia.ralsavo.ipc.RalsaVoIpcService;
import com.brivetia.ralsavo.service.RalsaVoService;

import app.ralsavo.delay.UrlTestDelayCoroutine;

import app.dispatch.DispatchRunnable;

import java.lang.ref.Reference;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BackgroundPowerManager;
import app.network.VpnRuntimeState;

import app.proxyonly.ServiceHost;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Job;

import w8.c0_2;
import w8.m1_2;

/**
 * remote 包 - RalsaVo IPC Stub
 */
public final class RalsaVoIpcStub extends Binder implements RalsaVoService2 {
    public static final int VERSION = 0;

    public RalsaVoIpcStub() {
        // Registering this object under the descriptor lets queryLocalInterface on its binder hand
        // it straight back to callers in the same process.
        attachInterface(this, "com.brivetia.ralsavo.aidl.IRalsaVoService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        final String descriptor = "com.brivetia.ralsavo.aidl.IRalsaVoService";
        // Codes 1 to 16777215 are the user transaction range, and their Parcel must begin with
        // this interface token; enforceInterface throws SecurityException otherwise.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; it is answered with the bare descriptor and
        // no exception header.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        switch (code) {
            case 1:
                int state = RalsaVoIpcHub.currentState();
                reply.writeNoException();
                reply.writeInt(state);
                return true;
            case 2:
                String status = RalsaVoIpcHub.status;
                reply.writeNoException();
                reply.writeString(status);
                return true;
            case 3:
                String version = RalsaVoIpcHub.version;
                reply.writeNoException();
                reply.writeString(version);
                return true;
            case 4:
                int running = RalsaVoIpcHub.running ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(running);
                return true;
            case 5: {
                // A null binder leaves the callback null, which registerCallback ignores, yet the
                // reply still reports no exception.
                RalsaVoServiceCallback callback = null;
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // A binder from this process gives back its local callback object; a remote
                    // binder is wrapped in a new proxy that forwards through it.
                    IInterface iin = binder.queryLocalInterface("com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
                    if (iin != null && iin instanceof RalsaVoServiceCallback) {
                        callback = (RalsaVoServiceCallback) iin;
                    } else {
                        RalsaVoServiceCallbackProxy proxy = new RalsaVoServiceCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                registerCallback(callback);
                reply.writeNoException();
                return true;
            }
            case 6: {
                RalsaVoServiceCallback callback = null;
                // Resolves the binder into a callback the same way as case 5 before unregistering
                // it.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface iin = binder.queryLocalInterface("com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
                    if (iin != null && iin instanceof RalsaVoServiceCallback) {
                        callback = (RalsaVoServiceCallback) iin;
                    } else {
                        RalsaVoServiceCallbackProxy proxy = new RalsaVoServiceCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                unregisterCallback(callback);
                reply.writeNoException();
                return true;
            }
            case 7:
                // Any non-zero int counts as true. Unlike the neighbouring cases, nothing is
                // written to reply.
                boolean isForeground = data.readInt() != 0;
                setVerbose(isForeground);
                return true;
            case 8:
                String configContent = data.readString();
                // Codes from checkConfig: 0 means reloaded, 1 means not running or no service
                // host, 2 means the reload returned false, and 3 means empty content or an
                // exception.
                int result = checkConfig(configContent);
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            case 9:
                long requestId = data.readLong();
                String proxyName = data.readString();
                String testUrl = data.readString();
                data.readInt(); // timeout is read but not used

                // A missing or blank name or URL fails at once: reportResult gets -1 and the reply
                // stays empty.
                if (proxyName == null || StringsKt.isBlank(proxyName) || testUrl == null || StringsKt.isBlank(testUrl)) {
                    RalsaVoIpcHub.reportResult(requestId, -1);
                    return true;
                }

                // serviceRef may be unset or its referent already cleared; both cases report -1.
                Reference serviceRef = RalsaVoIpcHub.serviceRef;
                RalsaVoIpcService actualService;
                if (serviceRef != null) {
                    actualService = (RalsaVoIpcService) serviceRef.get();
                } else {
                    actualService = null;
                }
                if (actualService == null) {
                    RalsaVoIpcHub.reportResult(requestId, -1); // 服务未启动
                    return true;
                }

                // 取消之前相同 ID 的请求
                ConcurrentHashMap pendingRequests = RalsaVoIpcHub.pendingRequests;
                Job existingJob = (Job) pendingRequests.remove(Long.valueOf(requestId));
                if (existingJob != null) {
                    existingJob.cancel(null);
                }

                // Starts a UrlTestDelayCoroutine for this id, service and URL in the hub's scope.
                m1_2 job = c0_2.w(3, null, new UrlTestDelayCoroutine(requestId, actualService, testUrl, null),
                        RalsaVoIpcHub.scope);

                // The job is stored before CancelCleanup is attached. Because CancelCleanup
                // removes the entry only while it still maps to its own job, the cleanup for a
                // replaced earlier job cannot evict this one.
                pendingRequests.put(requestId, job);
                job.F(new CancelCleanup(requestId, job));

                return true;
            default:
                // Any other code falls to Binder's default handling, which covers the standard
                // system codes and returns false for unknown ones.
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final boolean isRunning() {
        return RalsaVoIpcHub.running;
    }

    @Override
    public final void registerCallback(RalsaVoServiceCallback callback) {
        // A null callback is ignored without error.
        if (callback == null) return;
        RalsaVoIpcHub.callbacks.register(callback);
        // After registering, posts a DispatchRunnable for this callback to the hub handler, so it
        // runs on that handler's thread.
        RalsaVoIpcHub.handler.post(new DispatchRunnable(callback, 20));
    }

    @Override
    public final void unregisterCallback(RalsaVoServiceCallback callback) {
        if (callback == null) return;
        RalsaVoIpcHub.callbacks.unregister(callback);
    }

    @Override
    public final void setVerbose(boolean isForeground) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAppLifecycle: isForeground=");
        sb.append(isForeground);
        sb.append(", vpnState=");
        String[] stateNames = RalsaVoIpcHub.stateNames;
        // getOrNull turns an out-of-range state index, negative or past the end of stateNames,
        // into UNKNOWN instead of throwing.
        String state = (String) ArraysKt.getOrNull(stateNames, RalsaVoIpcHub.state);
        if (state == null) {
            state = "UNKNOWN";
        }
        sb.append(state);
        RalsaVoIpcHub.log(sb.toString());
        if (isForeground) {
            BackgroundPowerManager bpm = RalsaVoIpcHub.backgroundPower;
            if (bpm != null) {
                // A foreground report counts only after a background one; otherwise it is logged
                // and nothing changes.
                if (bpm.isAppInBackground) {
                    long now = SystemClock.elapsedRealtime();
                    long backgroundDurationMs = 0;
                    long foregroundDurationMs = 0;
                    long backgroundSince = bpm.backgroundSince;
                    // A zero timestamp means unset and gives a zero duration; for example, now
                    // 50000 with backgroundSince 20000 gives 30000 ms in background.
                    if (backgroundSince > 0) {
                        backgroundDurationMs = now - backgroundSince;
                    }
                    long foregroundSince = bpm.foregroundSince;
                    if (foregroundSince > 0) {
                        foregroundDurationMs = now - foregroundSince;
                    }
                    // The flag and backgroundSince are reset around recordForeground and then
                    // persisted, so the next background report starts a fresh interval.
                    bpm.isAppInBackground = false;
                    bpm.recordForeground(backgroundDurationMs, foregroundDurationMs, "app_foreground", "[IPC] App returned to foreground");
                    bpm.backgroundSince = 0L;
                    bpm.persist();
                } else {
                    bpm.log("[IPC] App foreground ignored: state mismatch (isAppInBackground=false)");
                }
            }
        } else {
            // lastBackgroundTime is stamped on every background report, even when the manager is
            // absent or already in background.
            RalsaVoIpcHub.lastBackgroundTime.set(SystemClock.elapsedRealtime());
            BackgroundPowerManager bpm2 = RalsaVoIpcHub.backgroundPower;
            // Only the first background report sets backgroundSince; later repeats keep the
            // original start time.
            if (bpm2 != null && !bpm2.isAppInBackground) {
                bpm2.isAppInBackground = true;
                bpm2.backgroundSince = SystemClock.elapsedRealtime();
                Log.i("BackgroundPowerManager", "[IPC] App entered background at " + bpm2.backgroundSince);
                bpm2.persist();
            }
        }
    }

    @Override
    public final int getState() {
        return RalsaVoIpcHub.currentState();
    }

    @Override
    public final String getStatus() {
        return RalsaVoIpcHub.status;
    }

    @Override
    public final int checkConfig(String configContent) {
        // Empty or null content returns 3, the same code used when the reload throws.
        if (configContent == null || configContent.isEmpty()) {
            return 3;
        }
        RalsaVoIpcHub.log("[HotReload] IPC request received");
        if (RalsaVoIpcHub.state != 2) { // STATE_RUNNING
            Log.w("RalsaVoIpcHub", "[HotReload] VPN not running, state=" + RalsaVoIpcHub.state);
            return 1;
        }
        RalsaVoService service = VpnRuntimeState.ralsaVoService;
        ServiceHost instance = VpnRuntimeState.ralsaVoService;
        // A missing service host returns 1, the same code as the not-running case.
        if (instance == null) {
            Log.e("RalsaVoIpcHub", "[HotReload] RalsaVoService instance is null");
            return 1;
        }
        try {
            // The boolean result becomes 0 or 2, and any Exception thrown here becomes 3.
            boolean success = instance.performHotReloadSync(configContent);
            if (success) {
                RalsaVoIpcHub.log("[HotReload] Success");
                return 0;
            }
            Log.e("RalsaVoIpcHub", "[HotReload] Kernel returned false");
            return 2;
        } catch (Exception e) {
            Log.e("RalsaVoIpcHub", "[HotReload] Exception: " + e.getMessage(), e);
            return 3;
        }
    }

    @Override
    public final String getVersion() {
        return RalsaVoIpcHub.version;
    }
}
