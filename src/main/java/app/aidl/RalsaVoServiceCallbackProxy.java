/*
 * Forwards callback calls across a binder to a remote callback object. Each call writes the
 * interface token and its arguments into a pooled Parcel, sends it one-way with a fixed code, then
 * recycles the Parcel in a finally block. The remote field must be set before any call, because
 * asBinder and both transactions use it.
 */
package app.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RalsaVoServiceCallbackProxy implements RalsaVoServiceCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void onEvent(long j, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
            obtain.writeLong(j);
            obtain.writeInt(i);
            // Flag 1 (FLAG_ONEWAY) returns without waiting for the receiver, so no reply Parcel is
            // passed and failures on the far side are not reported here.
            this.remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public void onMessage(String str, String str2, int i, boolean z) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback");
                // The level goes first, before both strings, and the boolean is sent as 1 or 0;
                // the stub reads in exactly this order, so reordering breaks decoding.
                obtain.writeInt(i);
                obtain.writeString(str);
                obtain.writeString(str2);
                obtain.writeInt(z ? 1 : 0);
                this.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception that the method does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
