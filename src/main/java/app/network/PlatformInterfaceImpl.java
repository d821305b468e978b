package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dispatch.DispatchRunnable;
import app.proxyonly.ConnectivityHolder;
import com.brivetia.ralsavo.service.RalsaVoService;
import io.raybox.raybox.CommandServer;

/**
 * The VPN service's watch on the network under its TUN: startDefaultInterfaceMonitor registers the
 * default-network callback (NetworkMonitorCallback kind 1, by DispatchRunnable kind 10 on the
 * handler), and updateUnderlying hands each usable physical network to the service as the TUN's
 * underlying network and records it as the last known one; when that network replaces another, the
 * running core is told (onDefaultNetworkChanged).
 */
public final class PlatformInterfaceImpl {
    public final RalsaVoService service;
    public final ConnectivityManager connectivity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ConnectivityHolder connectivityHolder;
    public NetworkMonitorCallback defaultCallback;

    public PlatformInterfaceImpl(RalsaVoService service) {
        this.service = service;
        this.connectivity = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.connectivityHolder = new ConnectivityHolder(service);
    }

    public void startDefaultInterfaceMonitor() {
        handler.post(new DispatchRunnable(this, 10));
    }

    public void closeDefaultInterfaceMonitor(Object listener) {
        NetworkMonitorCallback callback = defaultCallback;
        defaultCallback = null;
        if (callback != null && connectivity != null) {
            try {
                connectivity.unregisterNetworkCallback(callback);
            } catch (Exception e) {
                Log.w("PlatformInterfaceImpl", "Failed to unregister network callback", e);
            }
        }
    }

    public static void updateUnderlying(PlatformInterfaceImpl platform, Network network) {
        Network previous = platform.connectivityHolder.connectivityManager.getLastKnownNetwork();
        platform.connectivityHolder.connectivityManager.setLastKnownNetwork(network);
        platform.service.setUnderlyingNetworks(new Network[] {network});
        if (previous != null && !previous.equals(network)) {
            platform.onDefaultNetworkChanged();
        }
    }

    /**
     * The default physical network changed: the running core resets its networking (drops its
     * connections, so new ones take the new network), only while the service runs and is neither
     * starting nor stopping (generation B's PlatformInterfaceAdapter.onDefaultNetworkChanged).
     */
    public void onDefaultNetworkChanged() {
        if (!RalsaVoService.isRunning() || RalsaVoService.isStarting() || service.isStopping()) {
            Log.d(RalsaVoService.TAG, "Default network reset skipped because service is not runnable");
            return;
        }
        CommandServer server = service.getCoreManager().getCommandServer();
        boolean reset = server != null;
        if (server != null) {
            try {
                server.resetNetwork();
            } catch (Exception e) {
                Log.w("PlatformInterfaceImpl", "resetNetwork() failed: " + e.getMessage());
                reset = false;
            }
        }
        Log.i(RalsaVoService.TAG, "Default physical network changed, core reset=" + reset);
    }
}
