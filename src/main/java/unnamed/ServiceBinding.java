/*
 * Groups the owner, the Intent, the Executor and the ServiceConnection for one binding; the
 * constructor assigns each field once.
 */
package unnamed;

import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinding {
    public final ServiceConnection connection;
    public final ServiceOwner owner;
    public final Intent intent;
    public final Executor executor;

    public ServiceBinding(ServiceOwner owner, Intent intent, Executor executor, ServiceConnection serviceConnection) {
        this.owner = owner;
        this.intent = intent;
        this.executor = executor;
        this.connection = serviceConnection;
    }
}
