/*
 * Handles Android's bind callbacks for the service by updating the static connection state held in
 * RalsaVoRemote. On connect it stores the binder, resets the retry count, links the death watcher,
 * wraps the binder as a RalsaVoService2, registers the state callback and publishes the service
 * with status "pending". On disconnect it unregisters the callback, clears the connection flags,
 * completes waiting results with null, and then either schedules a reconnect or releases
 * everything.
 */
package app.ralsavo.remote;

import com.brivetia.ralsavo.ipc.RalsaVoRemote;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import java.util.Collection;

import app.aidl.RalsaVoService2;
import app.aidl.RalsaVoServiceProxy;

import w8.p_2;

public final class RalsaVoServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        Log.i("RalsaVoRemote", "Service connected");
        RalsaVoRemote.binder = binder;
        // A successful bind restarts retry counting from zero.
        RalsaVoRemote.retryCount = 0;
        RalsaVoRemote.onBinderConnected();
        if (binder != null) {
            try {
                // A failed link is ignored, and connecting continues without the death watcher.
                binder.linkToDeath(RalsaVoRemote.deathWatcher, 0);
            } catch (Throwable th) {
            }
        }
        RalsaVoService2 aidl = null;
        if (binder != null) {
            // Use the local interface when the service runs in the same process, otherwise a proxy
            IInterface local = binder.queryLocalInterface("com.brivetia.ralsavo.aidl.IRalsaVoService");
            if (local instanceof RalsaVoService2) {
                aidl = (RalsaVoService2) local;
            } else {
                RalsaVoServiceProxy proxy = new RalsaVoServiceProxy();
                proxy.remote = binder;
                aidl = proxy;
            }
        }
        RalsaVoRemote.service = aidl;
        RalsaVoRemote.bound = true;
        RalsaVoRemote.connecting = false;
        // The flag prevents double registration and is set only after registerCallback returns
        // without throwing.
        if (aidl != null && !RalsaVoRemote.callbackRegistered) {
            try {
                aidl.registerCallback(RalsaVoRemote.callback);
                RalsaVoRemote.callbackRegistered = true;
            } catch (Throwable th3) {
            }
        }
        // Runs even when the binder was null, so a null service is published.
        RalsaVoRemote.publishService(aidl);
        RalsaVoRemote.setStatus("pending");
    }


    @Override
    public final void onServiceDisconnected(ComponentName className) {
        Log.w("RalsaVoRemote", "Service disconnected");
        RalsaVoService2 svc = RalsaVoRemote.service;
        // Unregisters only if registration succeeded; errors from a dead remote are swallowed.
        if (svc != null && RalsaVoRemote.callbackRegistered) {
            try {
                svc.unregisterCallback(RalsaVoRemote.callback);
            } catch (Throwable th) {
            }
        }
        RalsaVoRemote.callbackRegistered = false;
        RalsaVoRemote.service = null;
        RalsaVoRemote.bound = false;
        RalsaVoRemote.connecting = false;
        // Each waiting request is completed with null so no caller waits forever, then the map is
        // emptied.
        for (p_2 b : (Collection<p_2>) RalsaVoRemote.pendingResults.values()) {
            b.Z(null);
        }
        RalsaVoRemote.pendingResults.clear();
        // A missing reference or a collected context counts as no VPN.
        Context context = RalsaVoRemote.contextRef == null ? null : (Context) RalsaVoRemote.contextRef.get();
        boolean isVpn = context != null && RalsaVoRemote.isVpnActive(context);
        boolean shouldRestart = RuntimeMarker.isActive();
        RuntimeMode mode = RuntimeMarker.getCurrentMode();
        // Reconnect only when the marker is active and either VPN is up or mode is PROXY;
        // otherwise tear everything down.
        if (shouldRestart && (isVpn || mode == RuntimeMode.PROXY)) {
            Log.i("RalsaVoRemote", "Service disconnected but runtime marker is active, keeping state and reconnecting");
            RalsaVoRemote.scheduleReconnect();
        } else {
            RalsaVoRemote.release();
        }
    }

}
