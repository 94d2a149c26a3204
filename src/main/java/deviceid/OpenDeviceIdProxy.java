package deviceid;

import android.os.IBinder;

/** The OpenDevice id service reached through its binder in another process. */
public final class OpenDeviceIdProxy implements OpenDeviceIdInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
