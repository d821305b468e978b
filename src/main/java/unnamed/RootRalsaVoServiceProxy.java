/*
 * Client-side binder proxy that packs calls to a remote service in another process and unpacks the
 * replies. Each call writes the interface descriptor, then its arguments in a fixed order, then
 * sends a numbered transaction over the shared binder. The remote stub must read the same codes
 * and the same argument order. Two-way calls check the reply for a remote exception before they
 * read a typed result, and both parcels are always recycled in finally. Most methods turn any
 * failure, RemoteException included, into an undeclared throw. The two start methods declare
 * RemoteException instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class RootRalsaVoServiceProxy implements FlowProvider {
    /**
     * The remote endpoint for every transaction; it must be assigned before any method is called,
     * because each method dereferences it directly.
     */
    public IBinder binder;

    @Override
    public final Bundle getSystemInfo() {
        try {
            // Both parcels come from the platform pool: the first carries the request and the
            // second receives the reply.
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // The descriptor lets the receiving stub check that the caller targets the same
                // interface before it reads any argument.
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                // Code 2 selects this operation on the remote side; flag 0 makes the call
                // synchronous, so it blocks until the reply arrives.
                this.binder.transact(2, obtain, reply, 0);
                // Throws locally any exception the remote side wrote into the reply; this must
                // happen before the result is read, because the result bytes follow that exception
                // header.
                reply.readException();
                // RoomTransactions.readTyped decodes the reply payload with Bundle.CREATOR.
                return (Bundle) RoomTransactions.readTyped(reply, Bundle.CREATOR);
            } finally {
                // Recycling in finally returns both parcels to the pool even when transact or
                // decoding throws; the result has already been read out, so it stays usable.
                reply.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, escapes unchanged without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final ParcelFileDescriptor getTunnelDescriptor() {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                // Code 3 returns a ParcelFileDescriptor, which is a new handle in this process;
                // the caller must close it when done.
                this.binder.transact(3, obtain, reply, 0);
                reply.readException();
                return (ParcelFileDescriptor) RoomTransactions.readTyped(reply, ParcelFileDescriptor.CREATOR);
            } finally {
                reply.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Bundle getStats() {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                // Code 1, with no arguments; the reply is handled the same way as in the other
                // Bundle queries.
                this.binder.transact(1, obtain, reply, 0);
                reply.readException();
                return (Bundle) RoomTransactions.readTyped(reply, Bundle.CREATOR);
            } finally {
                reply.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void setLogFile(String str) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                // A null string is written as a null marker, and the remote side reads it back as
                // null.
                obtain.writeString(str);
                // Flag 1 is the one-way flag: the call returns without waiting, so no reply parcel
                // is used and remote exceptions are never reported back.
                this.binder.transact(6, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Bundle startService(String str, String str2, String str3, String[] strArr, String[] strArr2, String str4, boolean z, int i, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, String str5, String str6, String str7, String str8, String str9, String str10, long j) throws RemoteException {
        // Unlike the query methods, this method lets failures propagate as its declared
        // RemoteException rather than going through rethrowUnchecked.
        Parcel obtain = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeString(str3);
            // Arrays are written with their length first, so a null array and an empty array stay
            // distinct on the remote side.
            obtain.writeStringArray(strArr);
            obtain.writeStringArray(strArr2);
            obtain.writeString(str4);
            obtain.writeInt(z ? 1 : 0);
            obtain.writeInt(i);
            // Each boolean goes out as a four-byte int, 1 for true and 0 for false, and the stub
            // must read it back with readInt.
            obtain.writeInt(z2 ? 1 : 0);
            obtain.writeInt(z3 ? 1 : 0);
            obtain.writeInt(z4 ? 1 : 0);
            obtain.writeInt(z5 ? 1 : 0);
            obtain.writeInt(z6 ? 1 : 0);
            obtain.writeString(str5);
            obtain.writeString(str6);
            obtain.writeString(str7);
            obtain.writeString(str8);
            obtain.writeString(str9);
            obtain.writeString(str10);
            // The long is written last; if the stub reads any value out of this exact order, every
            // value after it is misread.
            obtain.writeLong(j);
            // Code 4 carries the full start request, and the Bundle in the reply is returned to
            // the caller.
            this.binder.transact(4, obtain, reply, 0);
            reply.readException();
            return (Bundle) RoomTransactions.readTyped(reply, Bundle.CREATOR);
        } finally {
            reply.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final Bundle getConfig(String str) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                obtain.writeString(str);
                // Code 7, with the string as its only argument.
                this.binder.transact(7, obtain, reply, 0);
                reply.readException();
                return (Bundle) RoomTransactions.readTyped(reply, Bundle.CREATOR);
            } finally {
                reply.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final boolean isRunning() {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                this.binder.transact(9, obtain, reply, 0);
                reply.readException();
                // The remote side sends the flag as an int, and any nonzero value means true.
                return reply.readInt() != 0;
            } finally {
                reply.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Bundle getConnections(String str) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
                obtain.writeString(str);
                // Code 8, with the string as its only argument.
                this.binder.transact(8, obtain, reply, 0);
                reply.readException();
                return (Bundle) RoomTransactions.readTyped(reply, Bundle.CREATOR);
            } finally {
                reply.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final Bundle startVpn(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j) throws RemoteException {
        // Sends seven strings and one long under code 5; like startService, it lets
        // RemoteException propagate instead of rethrowing it unchecked.
        Parcel obtain = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.brivetia.ralsavo.aidl.IRootRalsaVoService");
            obtain.writeString(str);
            obtain.writeString(str2);
            obtain.writeString(str3);
            obtain.writeString(str4);
            obtain.writeString(str5);
            obtain.writeString(str6);
            obtain.writeString(str7);
            obtain.writeLong(j);
            this.binder.transact(5, obtain, reply, 0);
            reply.readException();
            return (Bundle) RoomTransactions.readTyped(reply, Bundle.CREATOR);
        } finally {
            reply.recycle();
            obtain.recycle();
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generics are erased at runtime, so the cast performs no check and the original throwable
        // propagates as is; the RuntimeException return type exists only so callers can write
        // throw and end that path for the compiler.
        throw (T) thrown;
    }
}
