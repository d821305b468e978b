/*
 * When the remote binder dies, clears the shared service, callback and bound fields on
 * RalsaVoRemote, then posts MessageTask(3) to the shared handler, which the log calls a backoff
 * reconnect.
 */
package app.ralsavo.remote;

import com.brivetia.ralsavo.ipc.RalsaVoRemote;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import tasks.MessageTask;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {

    @Override
    public final void binderDied() {
        Log.w("RalsaVoRemote", "Binder died, delegating to backoff reconnect");

        // The fields are cleared before posting, so the task runs later against an already unbound
        // state.
        RalsaVoRemote.service = null;
        RalsaVoRemote.callbackRegistered = false;
        RalsaVoRemote.bound = false;

        Handler handler = RalsaVoRemote.handler;
        handler.post(new MessageTask(3));
    }
}
