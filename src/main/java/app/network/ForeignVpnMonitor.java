package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import app.proxyonly.ServiceNodeNames;

import java.util.Set;

/** State for watching VPN networks that are not this app's own. */
public final class ForeignVpnMonitor {
    public final Context context;
    /**
     * When null, onAvailable does not check whether the service is connecting its own tunnel.
     */
    public ServiceNodeNames tunnel;

    public ConnectivityManager connectivityManager;

    public NetworkMonitorCallback callback;

    /**
     * onAvailable skips networks in this set.
     */
    public Set foreignNetworks = y7.t_2.d;

    public ForeignVpnMonitor(Context context) {
        this.context = context;
    }
}
