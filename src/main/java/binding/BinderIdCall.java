/*
 * Asks a vendor's device-id service for its id over a raw binder transaction. kind picks the
 * interface descriptor and the transaction code. The call writes the descriptor as the interface
 * token, sends the transaction, rethrows any remote exception and reads one string back.
 */
package binding;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Asks a vendor's id service binder for its id: kind 1 Asus, 3 Huawei, 4 ZUI, 6 Samsung, 7 MSA. */
public final class BinderIdCall {
    private final IBinder binder;
    private final int kind;

    public BinderIdCall(IBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    public String fetchId() throws RemoteException {
        String descriptor;
        // Every vendor here uses transaction code 1 except Asus.
        int code = 1;
        switch (kind) {
            case 1:
                descriptor = "com.asus.msa.SupplementaryDID.IDidAidlInterface";
                // The Asus interface reads its id with code 3.
                code = 3;
                break;
            case 3:
                descriptor = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
                break;
            case 4:
                descriptor = "com.zui.deviceidservice.IDeviceidInterface";
                break;
            case 7:
                descriptor = "com.bun.lib.MsaIdInterface";
                break;
            // Kind 6, and any kind not listed, uses the Samsung descriptor.
            default:
                descriptor = "com.samsung.android.deviceidservice.IDeviceIdService";
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token must match the remote interface's descriptor, or the service
            // rejects the call.
            data.writeInterfaceToken(descriptor);
            binder.transact(code, data, reply, 0);
            // readException throws the exception the remote side reported, before the string is
            // read.
            reply.readException();
            return reply.readString();
        } finally {
            // Both parcels are recycled even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
