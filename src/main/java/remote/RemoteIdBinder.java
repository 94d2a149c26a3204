package remote;

import android.os.IBinder;
import android.os.RemoteException;

/** Reads an id from a vendor's id service through its binder. */
public interface RemoteIdBinder {
    Object asInterface(IBinder binder);

    Object callRemoteId(Object remoteInterface) throws RemoteException;

    void release(Object remoteInterface);
}
