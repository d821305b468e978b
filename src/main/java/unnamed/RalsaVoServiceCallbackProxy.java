/*
 * Binder proxy that sends callback events to a remote process as one-way transactions.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RalsaVoServiceCallbackProxy implements IVpnStateCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The writes must keep this order (token, state, correlationId, message, running flag,
     * errorCode), because the receiver reads them back by position. The boolean travels as 1 or 0.
     * Flag 1 marks the call one-way, which is why no reply parcel is used.
     */
    @Override
    public final void onStateChanged(int state, String correlationId, String message, boolean isRunning, long errorCode) throws RemoteException {
        String INTERFACE = "com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback";
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(INTERFACE);
            data.writeInt(state);
            data.writeString(correlationId);
            data.writeString(message);
            data.writeInt(isRunning ? 1 : 0);
            data.writeLong(errorCode);
            remote.transact(1, data, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            data.recycle();
        }
    }

    @Override
    public final void onUrlTestNodeDelayResult(long nodeId, int delayMs) throws RemoteException {
        String INTERFACE = "com.brivetia.ralsavo.aidl.IRalsaVoServiceCallback";
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(INTERFACE);
            data.writeLong(nodeId);
            data.writeInt(delayMs);
            remote.transact(2, data, null, 1);
        } finally {
            data.recycle();
        }
    }
}
