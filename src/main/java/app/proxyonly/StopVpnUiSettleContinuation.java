/*
 * Runs once after a VPN stop started from VpnTileService. b makes a fresh copy bound to a new
 * completion, and j drives that copy straight into o. o then does the UI cleanup, timed against
 * the start captured at construction.
 */
package app.proxyonly;

import android.app.NotificationManager;
import android.os.SystemClock;
import android.util.Log;

import com.brivetia.ralsavo.service.VpnTileService;

public final class StopVpnUiSettleContinuation extends d8.j implements l8.e_2 {

    public Object result;
    public final long elapsedRealtime;
    public final VpnTileService service;

    public StopVpnUiSettleContinuation(long elapsedRealtime, VpnTileService service, b8.d_2 completion) {
        super(2, completion);
        this.elapsedRealtime = elapsedRealtime;
        this.service = service;
    }

    @Override
    public final b8.d_2 b(b8.d_2 completion, Object value) {
        // The copy keeps elapsedRealtime and service; value goes into the result field, which o
        // does not read.
        StopVpnUiSettleContinuation continuation = new StopVpnUiSettleContinuation(this.elapsedRealtime, this.service, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object j(Object scope, Object completion) {
        return ((StopVpnUiSettleContinuation) b((b8.d_2) completion, (w8.b0_2) scope)).o(x7.m_2.a);
    }

    // Cancels the service notifications and logs how long the stop took to settle.
    @Override
    public final Object o(Object result) {
        VpnTileService vpnTileService = this.service;
        n0.d_2.I(result);
        try {
            // getSystemService returns null when the service is unavailable, and the instanceof
            // check turns any other type into null as well.
            Object systemService = vpnTileService.getSystemService(NotificationManager.class);
            NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
            if (notificationManager != null) {
                // Ids 1 and 11 are each cancelled only if a manager was found; any Throwable is
                // swallowed so that the log line still runs.
                notificationManager.cancel(1);
            }
            if (notificationManager != null) {
                notificationManager.cancel(11);
            }
        } catch (Throwable th) {
        }
        // Example: started at 10000 ms and now at 10250 ms logs ui settle in 250ms.
        int logResult = Log.d("VpnTileService", "executeStopVpn ui settle in " + (SystemClock.elapsedRealtime() - this.elapsedRealtime) + "ms");
        // Log.d returns the number of bytes written, which is boxed here as the result.
        return new Integer(logResult);
    }
}
