/*
 * Works out which location-related runtime permissions apply and checks them. requiredPermissions
 * always lists ACCESS_FINE_LOCATION and adds NEARBY_WIFI_DEVICES from API 33.
 * hasLocationPermissions checks each entry in list order and returns false at the first one whose
 * check result is not 0.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import java.util.List;

/** Runtime permissions required for location access. */
public final class LocationPermissions {
    public static final LocationPermissions INSTANCE = new LocationPermissions();
    public static final b9.e_2 scope = w8.c0_2.b(
            n9.d_2.z(w8.c0_2.d(), w8.l0.a));
    public static final Object lock = new Object();
    public static volatile long lastPermissionCheck = 0;
    public static volatile boolean permissionCheckDone = false;

    public static boolean hasLocationPermissions(Context context) {
        String[] required = requiredPermissions();
        int length = required.length;
        int i = 0;
        // Stops at the first failing permission. On an API 33 device with fine location granted
        // but the nearby Wi-Fi permission not granted, the second check fails and the method
        // returns false.
        while (i < length) {
            String permission = required[i];
            if (f3.d_2.a(context, permission) == 0) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static String[] requiredPermissions() {
        z7.b_2 result = n0.c_2.n();
        result.add("android.permission.ACCESS_FINE_LOCATION");
        // Below API 33 the array has one entry.
        if (Build.VERSION.SDK_INT >= 33) {
            result.add("android.permission.NEARBY_WIFI_DEVICES");
        }
        List output = n0.c_2.j(result);
        return (String[]) output.toArray(new String[0]);
    }
}
