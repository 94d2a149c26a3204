package deviceid;

import android.os.IBinder;

/** The Asus id service reached through its binder in another process. */
public final class AsusIdProxy implements AsusIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
