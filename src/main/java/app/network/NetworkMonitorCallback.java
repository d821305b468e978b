/*
 * A single callback class serves two owners, and kind picks the branch in each override. The owner
 * is cast to ForeignVpnMonitor or PlatformInterfaceImpl to match kind, so a kind given with the
 * wrong owner throws ClassCastException. Kind 0 inspects newly available VPN networks. Kind 1
 * passes a usable non-VPN network to PlatformInterfaceImpl.updateUnderlying when a network becomes
 * available or its capabilities change. When the last known network is lost, kind 1 switches to
 * another active network right away, or otherwise retries after a delay.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;

import app.proxyonly.ConnectivityHolder;
import app.proxyonly.ServiceNodeNames;
import app.tasks.DelayedNetworkSwitch;
import com.brivetia.ralsavo.service.RalsaVoService;

/**
 * Network callback shared by {@link ForeignVpnMonitor} (kind 0) and
 * {@link PlatformInterfaceImpl} (kind 1).
 */
public final class NetworkMonitorCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final ConnectivityManager connectivityManager;
    public final Object owner;

    public NetworkMonitorCallback(ConnectivityManager connectivityManager, Object owner, int kind) {
        this.kind = kind;
        this.connectivityManager = connectivityManager;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (kind) {
            case 0:
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(network);
                // Returns early for networks without capabilities, for networks without VPN
                // transport, and for networks already in foreignNetworks.
                if (capabilities == null
                        || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || ((ForeignVpnMonitor) owner).foreignNetworks.contains(network)) {
                    break;
                }
                ServiceNodeNames tunnel = ((ForeignVpnMonitor) owner).tunnel;
                // When the owner has no tunnel, nothing more happens after this check.
                if (tunnel != null && tunnel.serviceInstance.isConnectingTun().get()) {
                    // Our own VPN is connecting.
                    break;
                }
                if (tunnel != null) {
                    RalsaVoService service = VpnRuntimeState.ralsaVoService;
                    // The owner's tunnel field is read again here, so the null test can see a
                    // value cleared since the check above. Apart from the warning, this path has
                    // no effect.
                    if (VpnRuntimeState.startupInProgress
                            && (((ForeignVpnMonitor) owner).tunnel == null
                                    || !VpnRuntimeState.vpnStarted)) {
                        // Another VPN appeared during startup; it is ignored.
                        Log.w(
                                "ForeignVpnMonitor",
                                "Foreign VPN detected during startup, ignoring: " + network);
                    }
                }
                break;
            // Every kind other than 0 takes this branch, unlike the other two callbacks, which act
            // only for kind 1.
            default:
                network.getClass();
                ConnectivityManager cm = connectivityManager;
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);

                boolean isTun =
                        caps != null
                                && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                boolean isDefaultActive = m8.k_2.a(cm.getActiveNetwork(), network);
                boolean isValidated =
                        caps != null
                                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                boolean isInternet =
                        caps != null
                                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);

                // From API 28 any non-VPN network with INTERNET and NOT_VPN qualifies. Earlier
                // releases also require it to be the active network. For example, a background
                // Wi-Fi network with both capabilities qualifies on API 28 but not on API 27.
                boolean hasRealNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? (!isTun && isInternet)
                        : (isDefaultActive && !isTun && isInternet);
                if (hasRealNetwork) {
                    // An unvalidated network is still handed over. Validation only decides whether
                    // a debug line is logged.
                    if (!isValidated) {
                        Log.d(
                                "PlatformInterfaceImpl",
                                "Active default network "
                                        + network
                                        + " not yet validated, handing over underlying network first");
                    }
                    Log.i(
                            "PlatformInterfaceImpl",
                            "Network available: " + network + " (active default, validated=" + isValidated + ")");
                    PlatformInterfaceImpl.updateUnderlying((PlatformInterfaceImpl) owner, network);
                }
                break;
        }
    }

    @Override
    public void onCapabilitiesChanged(
            Network network, NetworkCapabilities networkCapabilities) {
        switch (kind) {
            // Uses the same qualification rule as onAvailable, but reads capabilities from the
            // callback argument instead of querying the ConnectivityManager.
            case 1:
                PlatformInterfaceImpl platform = (PlatformInterfaceImpl) owner;
                network.getClass();
                networkCapabilities.getClass();
                boolean isTun =
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                boolean isDefaultActive = m8.k_2.a(connectivityManager.getActiveNetwork(), network);
                boolean isValidated =
                        networkCapabilities.hasCapability(
                                NetworkCapabilities.NET_CAPABILITY_VALIDATED);

                boolean isInternet =
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
                boolean hasRealNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? (!isTun && isInternet)
                        : (isDefaultActive && !isTun && isInternet);

                if (hasRealNetwork) {
                    if (!isValidated) {
                        Log.d(
                                "PlatformInterfaceImpl",
                                "Active network " + network + " not yet validated, updating underlying network first");
                    }
                    PlatformInterfaceImpl.updateUnderlying(platform, network);
                }
                return;
            // For kind 0 a capability change does nothing beyond the superclass.
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
    public void onLost(Network network) {
        switch (kind) {
            case 1:
                network.getClass();
                Log.i("PlatformInterfaceImpl", "Network lost: " + network);
                PlatformInterfaceImpl platform = (PlatformInterfaceImpl) owner;
                // Only the loss of the network that the holder last recorded triggers a switch.
                // Losing any other network is just logged.
                if (network.equals(((ConnectivityHolder) platform.connectivityHolder)
                        .connectivityManager.getLastKnownNetwork())) {
                    ConnectivityManager connectivityManager = this.connectivityManager;
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    // A different active network is adopted immediately. If none exists, or the
                    // active network is the one just lost, the switch is deferred.
                    if (activeNetwork != null && !activeNetwork.equals(network)) {
                        Log.i("PlatformInterfaceImpl", "Switching to new active network: " + activeNetwork);
                        PlatformInterfaceImpl.updateUnderlying(platform, activeNetwork);
                    } else {
                        // Posts the switch on the platform's handler with a 2000 ms delay.
                        platform.handler.postDelayed(
                                new DelayedNetworkSwitch(platform, network, connectivityManager, 1),
                                2000L);
                    }
                }
                return;
            // For kind 0 a lost network does nothing beyond the superclass.
            default:
                super.onLost(network);
                return;
        }
    }
}
