/*
 * Receives callback transactions in this process and turns them into onMessage and onEvent calls,
 * which subclasses implement. onTransact checks the interface token, answers descriptor queries,
 * and decodes codes 1 and 2. The constructor attaches this object under the descriptor, so a
 * lookup in the same process can return it without going through a proxy.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * RalsaVo 服务回调 Stub
 */
public abstract class RalsaVoServiceCallbackStub extends Binder implements RalsaVoServiceCallback {

    public RalsaVoServiceCallbackStub() {
        attachInterface(this, "com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only the user call range (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION) carries a
        // token; system codes such as INTERFACE_TRANSACTION do not, so checking them would fail.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface("com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
        }
        
        if (code == 1598968902) { // INTERFACE_TRANSACTION
            reply.writeString("com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
            return true;
        }
        
        // Codes 1 and 2 must match RalsaVoServiceCallbackProxy, and the reads follow its write
        // order.
        switch (code) {
            case 1: 
                int level = data.readInt();
                String tag = data.readString();
                String message = data.readString();
                boolean important = data.readInt() != 0;
                onMessage(tag, message, level, important);
                return true;
            case 2: 
                onEvent(data.readLong(), data.readInt());
                return true;
        }
        // Any other code gets Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
