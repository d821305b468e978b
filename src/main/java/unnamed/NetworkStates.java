/*
 * Reads the active network from a ConnectivityManager into a NetworkState, falling back to fixed
 * values when the platform refuses access with a SecurityException.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStates {
    public static final String TAG = LogManager.tag("NetworkStateTracker");

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager, boolean flag) {
        connectivityManager.getClass();
        String tag = TAG;
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            boolean hasCapability;
            try {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Capability 16 is checked only when capabilities are returned; a
                // SecurityException here clears only that flag and keeps the rest of the result.
                hasCapability = networkCapabilities != null ? networkCapabilities.hasCapability(16) : false;
            } catch (SecurityException e) {
                LogManager.get().error(tag, "Unable to validate active network", e);
                hasCapability = false;
            }
            // Arguments are connected, capability, metered, not roaming and flag; not roaming is
            // false when there is no active network info.
            return new NetworkState(isConnected, hasCapability, connectivityManager.isActiveNetworkMetered(), activeNetworkInfo != null && !activeNetworkInfo.isRoaming(), flag);
        } catch (SecurityException e2) {
            LogManager.get().error(tag, "Unable to get active network state", e2);
            // If the whole query fails, the result reports disconnected, unvalidated and unmetered
            // but not roaming, with flag passed through.
            return new NetworkState(false, false, false, true, flag);
        }
    }
}
