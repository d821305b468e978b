/*
 * Persists the pending and active VPN state in the vpn_state preferences and decides whether a
 * pending state transition may proceed.
 */
package app.proxyonly;

import android.content.Context;
import android.content.SharedPreferences;

import app.ralsavo.remote.PreferenceStore;

    public final class VpnStatePrefs {
        public static final void savePendingState(Context context, String state) {
            // commit writes synchronously on the calling thread; unlike the active flag, the
            // pending state is also copied to PreferenceStore.
            context.getSharedPreferences("vpn_state", Context.MODE_PRIVATE).edit().putString("vpn_pending", state).commit();
            PreferenceStore.getInstance().putString("vpn_pending", state);

        }

        public static final void saveActiveState(Context context, boolean active) {
            SharedPreferences.Editor edit = context.getSharedPreferences("vpn_state", Context.MODE_PRIVATE).edit();
            String key = "vpn_active";
            edit.putBoolean(key, active).commit();

        }

        public static final boolean isTransitionAllowed(String pendingState, boolean active, boolean starting, boolean stopping) {
            if (starting || stopping) {
                return false;
            }
            // An in-flight start or stop blocks every transition; starting is allowed only when
            // not active, stopping whenever no flag is set, and other values never. A null
            // pendingState throws NullPointerException when neither flag is set.
            return pendingState.equals("starting") ? !active : pendingState.equals("stopping");
        }


}
