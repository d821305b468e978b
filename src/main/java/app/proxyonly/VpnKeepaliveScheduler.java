/*
 * Builds a VpnKeepaliveWorker request from a5.d0_2 with the value 15 and a 900000 ms initial
 * delay, then passes it to b5.t_2.x under the fixed name vpn_keepalive.
 */
package app.proxyonly;

import android.content.Context;
import android.util.Log;

import com.brivetia.ralsavo.service.VpnKeepaliveWorker;
import java.util.LinkedHashSet;
import java.util.Set;

public final class VpnKeepaliveScheduler {

    public static void scheduleKeepalive(Context context) {
        Set networkTypes = y7.k_2.B0(new LinkedHashSet<>());
        a5.f_2 constraints = new a5.f_2(2, false, false, true, false, -1L, -1L, networkTypes);
        a5.i0_2 builder = new a5.d0_2(VpnKeepaliveWorker.class, 15L);
        builder.c.j_2 = constraints;

        // initial delay of 15 minutes
        builder.c.g = 900000L;
        // The guard fails only if currentTimeMillis is within 900000 of Long.MAX_VALUE, so real
        // clock values take the scheduling branch; otherwise it throws instead of scheduling.
        if (Long.MAX_VALUE - System.currentTimeMillis() > builder.c.g) {
            a5.e0_2 request = (a5.e0_2) builder.a();
            b5.r_2 scheduler = b5.r_2.c(context);
            String name = "vpn_keepalive";
            b5.t_2.x(scheduler, name, request);

            Log.i("VpnKeepaliveWorker", "VPN keepalive worker scheduled (interval: 15min)");
            return;
        }
        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
    }
}
