/* Stand-in for OpenInstall's obfuscated Honor OAID callback (io.openinstall.sdk.d): a binder that puts the id the
   service sends (a string after the interface token) into queue a. */
package io.openinstall.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.concurrent.LinkedBlockingQueue;

public final class d extends Binder implements IInterface {
    public static final String DESCRIPTOR = "com.hihonor.cloudservice.oaid.IOAIDCallBack";
    public LinkedBlockingQueue<String> a;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        String id = data.readString();
        if (a != null && id != null) {
            a.offer(id);
        }
        return true;
    }
}
