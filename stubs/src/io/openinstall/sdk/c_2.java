/* Stand-in for OpenInstall's obfuscated proxy of the Honor OAID service (io.openinstall.sdk.c_2): b(callback)
   asks the service for the OAID, which it hands to the callback. */
package io.openinstall.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class c_2 {
    public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDService";
    private final IBinder remote;

    public c_2(IBinder remote) {
        this.remote = remote;
    }

    public void b(d callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback);
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
