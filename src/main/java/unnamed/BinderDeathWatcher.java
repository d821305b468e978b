/*
 * Links itself to a binder's death in the constructor, which throws RemoteException if the binder
 * is already dead. On death it unlinks and posts a DispatchTask wrapping itself to the UI thread,
 * because binderDied arrives on a binder thread.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public abstract class BinderDeathWatcher implements IBinder.DeathRecipient {
    public final IBinder binder;

    public BinderDeathWatcher(IBinder iBinder) throws RemoteException {
        this.binder = iBinder;
        iBinder.linkToDeath(this, 0);
    }

    @Override
    public final void binderDied() {
        this.binder.unlinkToDeath(this, 0);
        UiThreadRunner.post(new DispatchTask(6, this));
    }

    public abstract void onBinderDied();
}
