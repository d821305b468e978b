/*
 * Zero-argument action whose caseIndex decides how target is used. Case 0 passes the negated flag
 * to a one-argument callback. Case 1 builds a connection-timeout message for a pool object. Case 2
 * runs a callback only when enabled is true. Any other index styles the window of the Activity
 * behind a View.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowStyleAction implements l8.a_2 {
    public final int caseIndex;
    public final Object target;
    public final boolean enabled;

    /**
     * Sets caseIndex 2, so invoke runs the callback only when flag is true.
     */
    public WindowStyleAction(l8.a_2 callback, boolean flag) {
        this.caseIndex = 2;
        this.enabled = flag;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                ((l8.c_2) this.target).k(!this.enabled);
                break;
            }
            case 1: {
                // describe both connection pools in the timeout report
                n4.e_2 pool = (n4.e_2) this.target;
                // enabled = true names the reader pool in the first line, false names the writer
                // pool; the writer pool's description is appended before the reader pool's either
                // way.
                String poolKind = this.enabled ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a " + poolKind + " connection.");
                sb.append("\n\nWriter pool:\n");
                pool.e.d(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                pool.d.d(sb);
                String msg = sb.toString();
                try {
                    n0.c_2.Q(5, msg);
                    throw null;
                } catch (SQLException ex) {
                    ex.printStackTrace();
                    throw ex;
                }
            }
            case 2: {
                l8.a_2 callback = (l8.a_2) this.target;
                if (this.enabled) {
                    callback.invoke();
                }
                return x7.m_2.a;
            }
            default: {
                // transparent system bars, icon appearance follows the flag
                Context ctx = ((View) this.target).getContext();
                ctx.getClass();
                // The View's context is cast to Activity, so a context that is not an Activity
                // throws ClassCastException.
                Window window = ((Activity) ctx).getWindow();
                window.setStatusBarColor(0);
                window.setNavigationBarColor(0);
                if (Build.VERSION.SDK_INT >= 29) {
                    androidx.lifecycle.h0_2.v(window);
                }
                n0.a_2.z(window, false);
                // The controller is chosen by API level: p3.b2_2 from 30, p3.a2 for 26 to 29, and
                // p3.z1_2 below 26.
                n0.c_2 controller = (Build.VERSION.SDK_INT >= 30) ? new p3.b2_2(window) : ((Build.VERSION.SDK_INT >= 26) ? new p3.a2(window) : new p3.z1_2(window));
                // enabled = true passes false to both N and M; enabled = false passes true.
                boolean lightStatus = !this.enabled;
                controller.N(lightStatus);
                controller.M(lightStatus);
                break;
            }
        }
        return x7.m_2.a;
    }

    public WindowStyleAction(int caseIndex, Object target, boolean enabled) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.enabled = enabled;
    }
}
