/*
 * Client side of the service interface. Each method writes the interface token and any arguments
 * into a Parcel, calls transact on remote with a fixed code, and unpacks the reply. Two-way calls
 * read the reply's exception header before any result, so an exception thrown by the service is
 * rethrown here. setVerbose is one-way and gets no reply. The codes 1 to 8 and the argument order
 * must agree with the receiving side.
 */
package app.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RalsaVoServiceProxy implements RalsaVoService2 {
    /**
     * Binder of the service; it must be set before any call, since every method and asBinder use
     * it with no null check.
     */
    public IBinder remote;

    @Override 
    public boolean isRunning() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            // Flags 0 make the call wait for the reply; any nonzero int in the reply counts as
            // true.
            this.remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            // Both Parcels are recycled in finally, reply first, so a failing transact or
            // readException still returns them to the pool.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override 
    public void setVerbose(boolean z) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            obtain.writeInt(z ? 1 : 0);
            // One-way call: it returns at once, so an error on the service side is never seen
            // here; true is sent as 1, false as 0.
            this.remote.transact(7, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public int checkConfig(String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            obtain.writeString(str);
            this.remote.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int getState() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public void registerCallback(RalsaVoServiceCallback ralsaVoServiceCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            // Sends the binder from the callback's asBinder(), or a null binder for a null
            // callback, so the service can call back into this process.
            obtain.writeStrongInterface(ralsaVoServiceCallback);
            this.remote.transact(5, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public void unregisterCallback(RalsaVoServiceCallback ralsaVoServiceCallback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            obtain.writeStrongInterface(ralsaVoServiceCallback);
            // The service gets a binder, not the Java object, so passing the same callback
            // instance used for registration sends the same binder.
            this.remote.transact(6, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String getVersion() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public String getStatus() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRalsaVoService");
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
