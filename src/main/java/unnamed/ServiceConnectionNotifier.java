/*
 * Runnable that delivers a service connection callback. It passes the ComponentName held in
 * connectionPair.first and the stored binder to onServiceConnected, and does the same for every
 * kind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import kotlin.Pair;

public final class ServiceConnectionNotifier implements Runnable {
    public final int kind;
    public final ServiceConnection connection;
    public final Pair connectionPair;
    public final IBinder binder;

    public ServiceConnectionNotifier(ServiceConnection serviceConnection, Pair componentBinding, IBinder binder, int kind) {
        this.kind = kind;
        this.connection = serviceConnection;
        this.connectionPair = componentBinding;
        this.binder = binder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // first must hold a ComponentName, otherwise the cast throws ClassCastException
                // when the Runnable runs.
                this.connection.onServiceConnected((ComponentName) this.connectionPair.getFirst(), this.binder);
                return;
            default:
                this.connection.onServiceConnected((ComponentName) this.connectionPair.getFirst(), this.binder);
                return;
        }
    }
}
